package com.elvetia.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Manages and caches WinterArmorModel instances, one per EquipmentSlotType.
 *
 * Models are built lazily on first access and cached for the lifetime of the process.
 * Part visibility is set so the seasonal overlay only renders on the body parts
 * belonging to the slot:
 *
 *   HEAD  → head + hat
 *   CHEST → body + arms
 *   LEGS  → legs at scale 0.5
 *   FEET  → legs at scale 1.0
 */
@OnlyIn(Dist.CLIENT)
public class WinterArmorModelHandler {

    /**
     * One model per slot, kept for the rest of the process and never evicted. Every caller gets
     * the same instance, so any change a caller makes to it carries over to all later renders of
     * that slot.
     */
    private static final Map<EquipmentSlotType, WinterArmorModel> MODELS = new HashMap<>();

    /**
     * Returns the cached WinterArmorModel for the given slot, creating it on demand.
     */
    public static WinterArmorModel getModel(EquipmentSlotType slot) {
        return MODELS.computeIfAbsent(slot, s -> {
            // LEGS slot uses a smaller scale (0.5) than the other slots
            float size = (s == EquipmentSlotType.LEGS) ? 0.5F : 1.0F;
            // Slots other than HEAD, CHEST, LEGS and FEET, such as the hand slots, still get a
            // cached 1.0-scale model, with every flag below set to false.
            WinterArmorModel model = new WinterArmorModel(size);

            // Hide/show body parts according to the slot
            model.field_78116_c.field_78806_j        = (s == EquipmentSlotType.HEAD);  // head
            model.field_178720_f.field_78806_j       = (s == EquipmentSlotType.HEAD);  // hat overlay
            model.field_78115_e.field_78806_j        = (s == EquipmentSlotType.CHEST);  // body
            model.field_178723_h.field_78806_j       = (s == EquipmentSlotType.CHEST);  // arm_right
            model.field_178724_i.field_78806_j       = (s == EquipmentSlotType.CHEST);  // arm_left
            // LEGS and FEET set the same parts; the two models differ only in the scale chosen
            // above.
            model.field_178721_j.field_78806_j       = (s == EquipmentSlotType.LEGS || s == EquipmentSlotType.FEET); // leg_right
            model.field_178722_k.field_78806_j       = (s == EquipmentSlotType.LEGS || s == EquipmentSlotType.FEET); // leg_left

            return model;
        });
    }
}
