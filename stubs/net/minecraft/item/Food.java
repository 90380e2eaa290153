// Stand-in for Minecraft 1.16.5's net.minecraft.item.Food (plain working subset for the ElveTia mod).
package net.minecraft.item;

/**
 * Unlike Minecraft's Food, this stub has no meat flag and no potion effects, so its Builder offers
 * no way to set either.
 */
public class Food {
    private final int hunger;
    private final float saturation;
    private final boolean canEatWhenFull;
    private final boolean fastToEat;

    private Food(int hunger, float saturation, boolean canEatWhenFull, boolean fastToEat) {
        this.hunger = hunger;
        this.saturation = saturation;
        this.canEatWhenFull = canEatWhenFull;
        this.fastToEat = fastToEat;
    }

    /** getHealing: hunger points restored */
    public int func_221466_a() { return hunger; }
    /** getSaturation: the saturation modifier */
    public float func_221469_b() { return saturation; }
    /** canEatWhenFull */
    public boolean func_221468_d() { return canEatWhenFull; }
    /** isFastEating */
    public boolean func_221465_e() { return fastToEat; }

    public static class Builder {
        private int hunger;
        private float saturation;
        private boolean alwaysEdible;
        private boolean fastToEat;

        /** hunger */
        public Builder func_221456_a(int hunger) {
            this.hunger = hunger;
            return this;
        }

        /** saturation modifier */
        public Builder func_221454_a(float saturation) {
            this.saturation = saturation;
            return this;
        }

        /** setAlwaysEdible */
        public Builder func_221455_b() {
            this.alwaysEdible = true;
            return this;
        }

        /** fastToEat */
        public Builder func_221457_c() {
            this.fastToEat = true;
            return this;
        }

        /** build */
        public Food func_221453_d() { return new Food(hunger, saturation, alwaysEdible, fastToEat); }
    }
}
