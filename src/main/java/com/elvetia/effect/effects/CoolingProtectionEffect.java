/*
 * Defines a beneficial effect whose only custom code is drawing. Both client-only overrides fill
 * an opaque black square and draw the 18-pixel ICON over it, at offset (6,7) in the inventory list
 * and (3,3) on the HUD. Blending is enabled around each draw and disabled afterwards.
 */
package com.elvetia.effect.effects;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.DisplayEffectsScreen;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CoolingProtectionEffect extends Effect {

    private static final ResourceLocation ICON = new ResourceLocation("elvetia", "textures/mob_effect/hyperthermia.png");
    private static final int ICON_SIZE = 18;

    public CoolingProtectionEffect() {
        // The int is the effect's color in 0xRRGGBB form.
        super(EffectType.BENEFICIAL, 0x33CCFF);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderInventoryEffect(EffectInstance effect, DisplayEffectsScreen<?> gui, MatrixStack ms, int x, int y, float z) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Black background
        AbstractGui.func_238467_a_(ms, x + 6, y + 7, x + 6 + ICON_SIZE, y + 7 + ICON_SIZE, 0xFF000000);

        // Draw custom icon
        Minecraft.func_71410_x().func_110434_K().func_110577_a(ICON);
        // Resets the tint to opaque white so that color state from earlier draws does not tint the
        // icon.
        RenderSystem.color4f(1, 1, 1, 1);
        // The texture is sampled from (0,0), and both the region and the texture size are 18, so
        // the whole image maps one to one onto the square; for x=10, y=20 it covers (16,27) to
        // (34,45), the same area as the background.
        AbstractGui.func_238463_a_(ms, x + 6, y + 7, 0, 0, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);

        RenderSystem.disableBlend();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderHUDEffect(EffectInstance effect, AbstractGui gui, MatrixStack ms, int x, int y, float z, float alpha) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Black background
        AbstractGui.func_238467_a_(ms, x + 3, y + 3, x + 3 + ICON_SIZE, y + 3 + ICON_SIZE, 0xFF000000);

        // Draw icon over the black square
        Minecraft.func_71410_x().func_110434_K().func_110577_a(ICON);
        // Applies the HUD's alpha so the icon fades with the effect; the next call restores full
        // opacity so later GUI draws are not faded.
        RenderSystem.color4f(1, 1, 1, alpha);
        AbstractGui.func_238463_a_(ms, x + 3, y + 3, 0, 0, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
        RenderSystem.color4f(1, 1, 1, 1);

        RenderSystem.disableBlend();
    }
}
