// Stand-in for Minecraft 1.16.5's net.minecraft.entity.player.PlayerEntity (plain working subset for the ElveTia mod).
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Food;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    /** Host-side: chat and action-bar lines sent to the player, in order, for the host to print. */
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;
    private float foodExhaustionLevel;
    private int permissionLevel;
    private boolean creative;
    private boolean spectator;

    /** A player with the offline-mode UUID of the name (the same name gives the same UUID). */
    public PlayerEntity(World world, String name) {
        super(EntityType.field_200729_aH, world);
        this.name = name;
        this.entityUniqueID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() { return name; }

    // ---- game mode and permissions (host-side setters) ----

    /** Host-side: "survival", "creative", "adventure" or "spectator". */
    public void setGameMode(String mode) {
        creative = mode.equalsIgnoreCase("creative");
        spectator = mode.equalsIgnoreCase("spectator");
    }

    /** isCreative */
    public boolean func_184812_l_() { return creative; }
    @Override public boolean func_175149_v() { return spectator; }
    @Override public boolean func_203007_ba() { return !spectator && super.func_203007_ba(); }

    /** Host-side: the op level (0-4). */
    public void setPermissionLevel(int level) { this.permissionLevel = level; }
    @Override public int getPermissionLevel() { return permissionLevel; }

    // ---- messages ----

    @Override public void func_145747_a(ITextComponent component, UUID senderUUID) { messages.add(component.getString()); }

    /** sendStatusMessage: actionBar shows the text above the hotbar, else in chat. */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        messages.add(actionBar ? "[action bar] " + message.getString() : message.getString());
    }

    // ---- food ----

    public int getFoodLevel() { return foodLevel; }
    public float getSaturationLevel() { return foodSaturationLevel; }
    public float getExhaustionLevel() { return foodExhaustionLevel; }

    /** canEat: hungry, or the food can be eaten anyway; creative players can always eat. */
    public boolean func_71043_e(boolean ignoreHunger) { return creative || ignoreHunger || foodLevel < 20; }

    /** addExhaustion: every 4.0 exhaustion removes 1 saturation, or 1 hunger when saturation is 0. */
    public void func_71020_j(float exhaustion) {
        // The real game spends exhaustion one 4.0 step per food tick and takes no hunger on
        // peaceful; here it is all spent at once.
        if (creative || spectator || field_70170_p.func_201670_d()) return;
        foodExhaustionLevel = Math.min(foodExhaustionLevel + exhaustion, 40.0F);
        while (foodExhaustionLevel >= 4.0F) {
            foodExhaustionLevel -= 4.0F;
            if (foodSaturationLevel > 0.0F) foodSaturationLevel = Math.max(foodSaturationLevel - 1.0F, 0.0F);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
    }

    /** onFoodEaten: restores hunger and saturation (hunger x modifier x 2, at most the food level), then uses the item. */
    @Override public ItemStack func_213357_a(World world, ItemStack stack) {
        Food food = stack.func_77973_b().func_219967_s();
        if (food != null) {
            foodLevel = Math.min(foodLevel + food.func_221466_a(), 20);
            foodSaturationLevel = Math.min(foodSaturationLevel + food.func_221466_a() * food.func_221469_b() * 2.0F, foodLevel);
        }
        return super.func_213357_a(world, stack);
    }

    /** dropItem (Forge's, through the toss event): the stack thrown from 0.3 below the eyes into the world; null when empty. */
    @Nullable
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        // The item gets no throw motion or pickup delay here, unlike a real dropped item.
        ItemEntity item = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_() + func_70047_e() - 0.3, func_226281_cx_(), stack);
        field_70170_p.func_217376_c(item);
        return item;
    }

    // ---- damage ----

    /** attackEntityFrom: creative and spectator players take no damage; a hit costs the source's hunger. */
    @Override public boolean func_70097_a(DamageSource source, float amount) {
        // The real player still takes damage that can harm creative players, such as the void.
        if (creative || spectator) return false;
        boolean hurt = super.func_70097_a(source, amount);
        if (hurt) func_71020_j(source.func_76345_d());
        return hurt;
    }

    // ---- equipment lives in the inventory ----

    @Override public ItemStack func_184582_a(EquipmentSlotType slot) {
        return switch (slot) {
            case MAINHAND -> field_71071_by.func_70448_g();
            case OFFHAND -> field_71071_by.field_184439_c.get(0);
            default -> field_71071_by.field_70460_b.get(slot.func_188454_b());
        };
    }

    @Override public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
            case OFFHAND -> field_71071_by.field_184439_c.set(0, stack);
            default -> field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
        }
    }

    /**
     * Fixed at standing height; the real eye height drops when sneaking or swimming.
     */
    @Override public float func_70047_e() { return 1.62F; }

    @Override public String toString() { return "Player[" + name + "] " + super.toString(); }
}
