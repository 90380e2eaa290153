// Stand-in for Minecraft 1.16.5's net.minecraft.item.ItemStack (plain working subset for the ElveTia mod).
package net.minecraft.item;

import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);

    @Nullable private final Item item;
    private int count;
    /**
     * Damage is kept in this field here, while Minecraft stores it in the tag under the Damage
     * key, so tags and tag copies here never carry it.
     */
    private int damage;
    @Nullable private CompoundNBT tag;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    /** getItem: AIR when empty. */
    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    /** getCount */
    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    /** setCount */
    public void func_190920_e(int count) { setCountChecked(count); }
    /** grow */
    public void func_190917_f(int quantity) { setCountChecked(count + quantity); }
    /** shrink */
    public void func_190918_g(int quantity) { setCountChecked(count - quantity); }

    private void setCountChecked(int newCount) {
        // Count changes on the shared empty stack are dropped here; Minecraft writes them, though
        // that stack stays empty because it has no item.
        if (this != field_190927_a) count = newCount;
    }

    /** getMaxStackSize */
    public int func_77976_d() { return func_77973_b().func_77639_j(); }
    /** getMaxDamage */
    public int func_77958_k() { return func_77973_b().func_77612_l(); }
    /** isDamageable */
    public boolean func_77984_f() { return !func_190926_b() && func_77973_b().func_77645_m(); }
    /** getDamage */
    public int func_77952_i() { return damage; }
    /** setDamage */
    public void func_196085_b(int damage) { this.damage = Math.max(0, damage); }

    /** getTag */
    @Nullable public CompoundNBT func_77978_p() { return tag; }
    /** setTag */
    public void func_77982_d(@Nullable CompoundNBT tag) { this.tag = tag; }
    /** getOrCreateTag */
    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }
    /** getChildTag: the named sub-compound of the tag, or null. */
    @Nullable public CompoundNBT func_179543_a(String key) {
        return tag != null && tag.func_74764_b(key) ? tag.func_74775_l(key) : null;
    }
    /** getOrCreateChildTag */
    public CompoundNBT func_190925_c(String key) {
        if (tag == null || !tag.func_74764_b(key)) func_196082_o().func_218657_a(key, new CompoundNBT());
        return tag.func_74775_l(key);
    }

    /** isFood */
    public boolean func_222117_E() { return func_77973_b().func_219971_r(); }

    /** getUseDuration */
    public int func_77988_m() { return func_77973_b().func_77626_a(this); }

    /**
     * damageItem: on the server and not for creative players, adds the damage; when the stack breaks, runs
     * onBroken, shrinks the stack by one and resets its damage.
     */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (entity.field_70170_p.func_201670_d()) return;
        if (entity instanceof PlayerEntity p && p.func_184812_l_()) return;
        if (!func_77984_f() || amount <= 0) return;
        // Unbreaking is not consulted here, unlike Minecraft, where that enchantment can cancel
        // each point of damage.
        func_196085_b(damage + amount);
        if (damage >= func_77958_k()) {
            onBroken.accept(entity);
            func_190918_g(1);
            func_196085_b(0);
        }
    }

    /** copy */
    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    @Override public String toString() { return func_190916_E() + " " + func_77973_b(); }
}
