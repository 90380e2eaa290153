// Stand-in for Minecraft 1.16.5's net.minecraft.item.Item (plain working subset for the ElveTia mod).
package net.minecraft.item;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    private final ItemGroup group;
    private final Rarity rarity;
    private final int maxStackSize;
    private final int maxDamage;
    @Nullable private final Food food;

    public Item(Item.Properties properties) {
        this.group = properties.group;
        this.rarity = properties.rarity;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.food = properties.food;
    }

    @Override public Item func_199767_j() { return this; }

    /** getMaxStackSize */
    public int func_77639_j() { return maxStackSize; }
    /** getMaxDamage */
    public int func_77612_l() { return maxDamage; }
    /** isDamageable */
    public boolean func_77645_m() { return maxDamage > 0; }
    /** getGroup */
    @Nullable public ItemGroup func_77640_w() { return group; }
    /** getRarity */
    public Rarity func_77613_e(ItemStack stack) { return rarity; }
    /** isFood */
    public boolean func_219971_r() { return food != null; }
    /** getFood */
    @Nullable public Food func_219967_s() { return food; }

    /** onItemRightClick: food that can be eaten starts being eaten; other items pass. */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!func_219971_r()) return ActionResult.func_226250_c_(stack);
        if (!player.func_71043_e(food.func_221468_d())) return ActionResult.func_226251_d_(stack);
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(stack);
    }

    /** onItemUse: right-click on a block; plain items do nothing. */
    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }

    /** onItemUseFinish: food is eaten (restores hunger, uses up one item); other items are returned unchanged. */
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        return func_219971_r() ? entity.func_213357_a(world, stack) : stack;
    }

    /** getUseDuration: 16 ticks for fast food, 32 for other food, 0 for non-food. */
    public int func_77626_a(ItemStack stack) {
        return food == null ? 0 : food.func_221465_e() ? 16 : 32;
    }

    /** getUseAction */
    public UseAction func_77661_b(ItemStack stack) { return food != null ? UseAction.EAT : UseAction.NONE; }

    /** getDestroySpeed: plain items mine at hand speed. */
    public float func_150893_a(ItemStack stack, BlockState state) { return 1.0F; }

    /** addInformation: extra tooltip lines; plain items add none. */
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    /** Forge: called each tick for worn armor; plain items do nothing. */
    public void onArmorTick(ItemStack stack, World world, PlayerEntity player) {
    }

    /** Forge: the armor texture path, or null for the material's default texture. */
    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) { return null; }

    /** Forge: the armor model, or null to keep the default model. */
    @Nullable
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlotType slot, A _default) {
        return null;
    }

    @Override public String toString() {
        ResourceLocation id = getRegistryName();
        return id == null ? getClass().getSimpleName() : id.getPath();
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private ItemGroup group;
        private Rarity rarity = Rarity.COMMON;
        private Food food;

        /** group: the creative tab. */
        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        /** maxStackSize */
        public Properties func_200917_a(int maxStackSize) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** defaultMaxDamage: sets the durability unless one was set already. */
        public Properties func_200915_b(int maxDamage) {
            return this.maxDamage == 0 ? func_200918_c(maxDamage) : this;
        }

        /** maxDamage: durability; damageable items stack to 1. */
        public Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        /** rarity */
        public Properties func_208103_a(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        /** food: makes the item edible. */
        public Properties func_221540_a(Food food) {
            this.food = food;
            return this;
        }
    }
}
