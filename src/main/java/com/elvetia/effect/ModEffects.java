/*
 * Queues two potion effects in a deferred register under the "elvetia" namespace. Each effect is
 * created by its no-argument constructor only when the registry event fires. register must
 * therefore be called with the mod event bus beforehand, and the RegistryObject handles resolve
 * only after that.
 */
package com.elvetia.effect;

import com.elvetia.effect.effects.CoolingProtectionEffect;
import com.elvetia.effect.effects.FrostbiteProtectionEffect;

import net.minecraft.potion.Effect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEffects {
    public static final DeferredRegister<Effect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "elvetia");

    public static final RegistryObject<Effect> COOLING_PROTECTION =
            EFFECTS.register("cooling_protection", CoolingProtectionEffect::new);

    public static final RegistryObject<Effect> FROSTBITE_PROTECTION =
            EFFECTS.register("frostbite_protection", FrostbiteProtectionEffect::new);

    public static void register(IEventBus bus) {
        EFFECTS.register(bus);
    }
}
