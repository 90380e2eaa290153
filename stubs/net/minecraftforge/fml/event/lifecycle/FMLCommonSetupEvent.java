// Stand-in for Forge 36's net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (mod bus, after registries and configs).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {}
