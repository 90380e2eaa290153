// Stand-in for Minecraft 1.16.5's net.minecraft.potion.Effect (plain working subset for the ElveTia mod).
package net.minecraft.potion;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.DisplayEffectsScreen;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    private final EffectType type;
    private final int liquidColor;

    protected Effect(EffectType type, int liquidColor) {
        this.type = type;
        this.liquidColor = liquidColor;
    }

    /** getEffectType */
    public EffectType func_220303_e() { return type; }
    /** getLiquidColor */
    public int func_76401_j() { return liquidColor; }
    /** isBeneficial */
    public boolean func_188408_i() { return type == EffectType.BENEFICIAL; }

    /** getName: the translation key "effect.<ns>.<path>". */
    public String func_76393_a() {
        ResourceLocation id = getRegistryName();
        // Vanilla gives effect.unregistered_sadface when unregistered, and turns path slashes into
        // dots.
        return id == null ? "effect.unregistered" : "effect." + id.getNamespace() + "." + id.getPath();
    }

    /** Forge: draws the effect in the inventory screen; vanilla effects draw nothing extra. */
    public void renderInventoryEffect(EffectInstance effect, DisplayEffectsScreen<?> gui, MatrixStack ms, int x, int y, float z) {
    }

    /** Forge: draws the effect on the HUD; vanilla effects draw nothing extra. */
    public void renderHUDEffect(EffectInstance effect, AbstractGui gui, MatrixStack ms, int x, int y, float z, float alpha) {
    }

    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
