package com.elvetia.client;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Biped armor model for the winter cloth set, inflated by the given size.
 * WinterArmorModelHandler shows and hides its parts per equipment slot.
 */
@OnlyIn(Dist.CLIENT)
public class WinterArmorModel extends BipedModel<LivingEntity> {

    public WinterArmorModel(float size) {
        super(size);
    }
}
