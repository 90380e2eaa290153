// Stand-in for Minecraft 1.16.5's net.minecraft.item.ArmorItem (plain working subset for the ElveTia mod).
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ArmorItem extends Item {
    protected final EquipmentSlotType field_77881_a;
    private final int damageReduceAmount;
    private final float toughness;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(properties.func_200915_b(material.func_200896_a(slot)));
        this.field_77881_a = slot;
        this.damageReduceAmount = material.func_200902_b(slot);
        // Unlike Minecraft's ArmorItem, this stub keeps no knockback resistance or attribute
        // modifiers from the material and registers no dispenser behaviour for the item.
        this.toughness = material.func_200901_e();
    }

    /** getEquipmentSlot */
    public EquipmentSlotType func_185083_B_() { return field_77881_a; }
    /** getDamageReduceAmount: armor points */
    public int func_200881_e() { return damageReduceAmount; }
    /** getToughness */
    public float func_234657_f_() { return toughness; }

    /** Right-click puts the armor on when its slot is empty. */
    @Override public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        EquipmentSlotType slot = func_185083_B_();
        if (!player.func_184582_a(slot).func_190926_b()) return ActionResult.func_226251_d_(stack);
        player.func_184201_a(slot, stack.func_77946_l());
        stack.func_190920_e(0);
        return ActionResult.func_233538_a_(stack, world.func_201670_d());
    }
}
