// Stand-in for Minecraft 1.16.5's net.minecraft.entity.LivingEntity (plain working subset for the ElveTia mod).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    private final Map<Effect, EffectInstance> activePotionsMap = new LinkedHashMap<>();
    private final ItemStack[] handInventory = {ItemStack.field_190927_a, ItemStack.field_190927_a};
    private final ItemStack[] armorArray = {ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
    /** Host-side: the stacks that broke in this entity's hands (sendBreakAnimation), for the host to show. */
    public final List<ItemStack> brokenItems = new ArrayList<>();
    private float health = 20.0F;
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    private Hand activeHand = Hand.MAIN_HAND;
    private int activeItemStackUseCount;

    public LivingEntity(EntityType<? extends LivingEntity> type, World world) { super(type, world); }

    /** getHealth */
    public float func_110143_aJ() { return health; }
    /** getMaxHealth */
    public float func_110138_aP() { return 20.0F; }
    /** setHealth, kept within 0..max */
    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }

    @Override public boolean func_70089_S() { return super.func_70089_S() && health > 0.0F; }

    /** isChild */
    public boolean func_70631_g_() { return false; }

    // ---- effects ----

    /** isPotionActive */
    public boolean func_70644_a(Effect effect) { return activePotionsMap.containsKey(effect); }
    /** getActivePotionEffect */
    @Nullable public EffectInstance func_70660_b(Effect effect) { return activePotionsMap.get(effect); }
    /** getActivePotionEffects */
    public Collection<EffectInstance> func_70651_bq() { return activePotionsMap.values(); }

    /** addPotionEffect: adds the effect or combines it with the active one; true if something changed. */
    public boolean func_195064_c(EffectInstance effect) {
        EffectInstance current = activePotionsMap.get(effect.func_188419_a());
        if (current == null) {
            activePotionsMap.put(effect.func_188419_a(), effect);
            return true;
        }
        return current.func_199308_a(effect);
    }

    /** removePotionEffect: true if the effect was active. */
    public boolean func_195063_d(Effect effect) { return activePotionsMap.remove(effect) != null; }

    /** Host-side: counts every active effect down one tick and removes the expired ones. */
    public void tickEffects() {
        Iterator<EffectInstance> it = activePotionsMap.values().iterator();
        while (it.hasNext()) {
            if (!it.next().tick()) it.remove();
        }
    }

    // ---- damage ----

    /** attackEntityFrom: armor (unless the source bypasses it) and Resistance (unless absolute) reduce the damage. */
    @Override public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.func_201670_d() || !func_70089_S() || amount <= 0.0F) return false;
        if (!source.func_76363_c()) {
            float armor = 0, toughness = 0;
            for (ItemStack stack : armorArrayView()) {
                if (stack.func_77973_b() instanceof ArmorItem a) {
                    armor += a.func_200881_e();
                    toughness += a.func_234657_f_();
                }
            }
            float absorbed = Math.max(armor * 0.2F, Math.min(armor - amount / (2.0F + toughness / 4.0F), 20.0F));
            amount *= 1.0F - absorbed / 25.0F;
        }
        EffectInstance resistance = func_70660_b(Effects.field_76429_m);
        if (resistance != null && !source.func_151517_h()) {
            amount = Math.max(amount * (25 - (resistance.func_76458_c() + 1) * 5) / 25.0F, 0.0F);
        }
        func_70606_j(health - amount);
        return true;
    }

    private ItemStack[] armorArrayView() {
        return new ItemStack[]{func_184582_a(EquipmentSlotType.FEET), func_184582_a(EquipmentSlotType.LEGS),
                func_184582_a(EquipmentSlotType.CHEST), func_184582_a(EquipmentSlotType.HEAD)};
    }

    // ---- equipment ----

    /** getItemStackFromSlot */
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return slot.func_188453_a() == EquipmentSlotType.Group.HAND ? handInventory[slot.func_188454_b()] : armorArray[slot.func_188454_b()];
    }

    /** setItemStackToSlot */
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (slot.func_188453_a() == EquipmentSlotType.Group.HAND) handInventory[slot.func_188454_b()] = stack;
        else armorArray[slot.func_188454_b()] = stack;
    }

    /** getHeldItem */
    public ItemStack func_184586_b(Hand hand) {
        return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    /** setHeldItem */
    public void func_184611_a(Hand hand, ItemStack stack) {
        func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    public ItemStack func_184614_ca() { return func_184586_b(Hand.MAIN_HAND); }
    public ItemStack func_184592_cb() { return func_184586_b(Hand.OFF_HAND); }

    /** sendBreakAnimation: shows that the item in the hand broke (recorded in brokenItems). */
    public void func_213334_d(Hand hand) { brokenItems.add(func_184586_b(hand).func_77946_l()); }

    // ---- using items (eating, drinking) ----

    /** setActiveHand: starts using the item in the hand for its use duration. */
    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || func_184587_cr()) return;
        activeItemStack = stack;
        activeHand = hand;
        activeItemStackUseCount = stack.func_77988_m();
    }

    /** isHandActive */
    public boolean func_184587_cr() { return !activeItemStack.func_190926_b(); }
    /** getActiveItemStack */
    public ItemStack func_184607_cu() { return activeItemStack; }
    /** getItemInUseCount: ticks left */
    public int func_184605_cv() { return activeItemStackUseCount; }

    /** Host-side: finishes using the active item now (onItemUseFinish) and puts the result in the hand. */
    public void finishActiveItem() {
        if (!func_184587_cr()) return;
        ItemStack used = activeItemStack;
        ItemStack result = used.func_77973_b().func_77654_b(used, field_70170_p, this);
        if (result != used) func_184611_a(activeHand, result);
        activeItemStack = ItemStack.field_190927_a;
        activeItemStackUseCount = 0;
    }

    /** onFoodEaten: uses up one item of the food stack (not for creative players). */
    public ItemStack func_213357_a(World world, ItemStack food) {
        if (food.func_222117_E() && !(this instanceof PlayerEntity p && p.func_184812_l_())) food.func_190918_g(1);
        return food;
    }

    /** Host-side tick: motion, effects count down, and the item in use finishes when its time is up. */
    @Override public void tick() {
        super.tick();
        tickEffects();
        if (func_184587_cr() && --activeItemStackUseCount <= 0) finishActiveItem();
    }
}
