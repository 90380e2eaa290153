// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.model.BipedModel: the seven parts of a biped.
package net.minecraft.client.renderer.entity.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

public class BipedModel<T extends LivingEntity> {
    /** bipedHead */
    public ModelRenderer field_78116_c;
    /** bipedHeadwear */
    public ModelRenderer field_178720_f;
    /** bipedBody */
    public ModelRenderer field_78115_e;
    /** bipedRightArm */
    public ModelRenderer field_178723_h;
    /** bipedLeftArm */
    public ModelRenderer field_178724_i;
    /** bipedRightLeg */
    public ModelRenderer field_178721_j;
    /** bipedLeftLeg */
    public ModelRenderer field_178722_k;

    /** Boxes as vanilla's biped, grown by modelSize (the hat by modelSize + 0.5). */
    public BipedModel(float modelSize) {
        field_78116_c = new ModelRenderer("head", 8, 8, 8, modelSize);
        field_178720_f = new ModelRenderer("hat", 8, 8, 8, modelSize + 0.5F);
        field_78115_e = new ModelRenderer("body", 8, 12, 4, modelSize);
        field_178723_h = new ModelRenderer("right_arm", 4, 12, 4, modelSize);
        field_178724_i = new ModelRenderer("left_arm", 4, 12, 4, modelSize);
        field_178721_j = new ModelRenderer("right_leg", 4, 12, 4, modelSize);
        field_178722_k = new ModelRenderer("left_leg", 4, 12, 4, modelSize);
    }

    /** Host-side: binds the texture and records the visible parts (6 quads each), as an armor layer draws the model. */
    public void render(ResourceLocation texture) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_110434_K().func_110577_a(texture);
        List<ModelRenderer> shown = new ArrayList<>();
        for (ModelRenderer part : new ModelRenderer[]{field_78116_c, field_178720_f, field_78115_e,
                field_178723_h, field_178724_i, field_178721_j, field_178722_k}) {
            if (part.field_78806_j) shown.add(part);
        }
        Minecraft.record(String.format("model %s texture %s parts %s (%d quads)",
                getClass().getSimpleName(), texture, shown, shown.size() * 6));
    }
}
