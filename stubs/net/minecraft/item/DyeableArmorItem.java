// Stand-in for Minecraft 1.16.5's net.minecraft.item.DyeableArmorItem (plain working subset for the ElveTia mod).
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class DyeableArmorItem extends ArmorItem implements IDyeableArmorItem {
    public DyeableArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(material, slot, properties);
    }
}
