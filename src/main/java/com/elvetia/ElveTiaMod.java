/*
 * Bootstraps the mod in two phases. The constructor attaches the deferred registries and the
 * lifecycle listeners to the mod event bus, and registers the common config spec. Common setup
 * initialises season state and networking, then puts the gameplay handlers on the Forge game bus,
 * along with a world-load reset and command registration. Client setup is wired up only on the
 * client and adds the client handlers. Registries have to be attached here in the constructor,
 * while handler instances are created later, at setup time.
 */
package com.elvetia;

import com.elvetia.block.ModBlocks;
import com.elvetia.block.tileentity.ModTileEntities;
import com.elvetia.client.ClientEventHandler;
import com.elvetia.client.SkyColorHandler;
import com.elvetia.command.SeasonCommand;
import com.elvetia.effect.ModEffects;
import com.elvetia.event.AnimalBreedingHandler;
import com.elvetia.event.FireEventHandler;
import com.elvetia.event.FishingEventHandler;
import com.elvetia.event.LootModificationHandler;
import com.elvetia.event.MiningEventHandler;
import com.elvetia.event.MobSpawnEventHandler;
import com.elvetia.event.PlantGrowthHandler;
import com.elvetia.event.PlayerBTHandler;
import com.elvetia.event.SeasonEventHandler;
import com.elvetia.event.WeatherEventHandler;
import com.elvetia.item.ModItems;
import com.elvetia.network.ModNetwork;
import com.elvetia.npc.VillagerBehaviorManager;
import com.elvetia.season.SeasonManager;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(ElveTiaMod.MOD_ID)
public class ElveTiaMod {

    public static final String MOD_ID = "elvetia";
    public static final Logger LOGGER = LogManager.getLogger();

    public ElveTiaMod() {
        // Registries, lifecycle listeners and config all attach to this mod-bus instance, not to
        // the Forge game bus used during setup.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // ── Deferred Registers ──
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModTileEntities.register(modEventBus);
        ModEffects.register(modEventBus);

        // ── Lifecycle ──
        modEventBus.addListener(this::commonSetup);
        // The nested supplier keeps the clientSetup listener, and the client-only classes it
        // references, from being added on a dedicated server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> modEventBus.addListener(this::clientSetup));

        // ── Config ──
        ModLoadingContext.get().registerConfig(
                net.minecraftforge.fml.config.ModConfig.Type.COMMON,
                com.elvetia.config.ModConfig.COMMON_SPEC);
    }

    /**
     * Runs on both sides after registration; the handler instances created here live for the whole
     * session on the game bus.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        // core systems
        SeasonManager.init();
        // Called after SeasonManager.init, keeping the order in which the two core systems start.
        ModNetwork.register();

        // Common Forge bus listeners
        MinecraftForge.EVENT_BUS.register(new SeasonEventHandler());
        MinecraftForge.EVENT_BUS.register(new WeatherEventHandler());
        MinecraftForge.EVENT_BUS.register(new PlantGrowthHandler());
        MinecraftForge.EVENT_BUS.register(new LootModificationHandler());
        MinecraftForge.EVENT_BUS.register(new MiningEventHandler());
        MinecraftForge.EVENT_BUS.register(new FireEventHandler());
        MinecraftForge.EVENT_BUS.register(new VillagerBehaviorManager());
        MinecraftForge.EVENT_BUS.register(new MobSpawnEventHandler());
        MinecraftForge.EVENT_BUS.register(new FishingEventHandler());
        MinecraftForge.EVENT_BUS.register(new AnimalBreedingHandler());
        MinecraftForge.EVENT_BUS.register(new PlayerBTHandler());

        // reset SeasonManager when a world loads
        MinecraftForge.EVENT_BUS.addListener((net.minecraftforge.event.world.WorldEvent.Load e) ->
                SeasonManager.resetWorldReady());

        // Added as a listener rather than called once, so the season command is registered each
        // time the server builds its command dispatcher.
        MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent e) ->
                SeasonCommand.register(e.getDispatcher()));

        LOGGER.info("[ElveTia] Common setup complete.");
    }

    /**
     * Reached only on the client, because the listener is added through DistExecutor.
     */
    private void clientSetup(FMLClientSetupEvent event) {
        MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
        // The flag is read once, here, to decide whether the sky handler is registered at all, so
        // changing it later does not add or remove the handler.
        if (com.elvetia.config.ModConfig.COMMON.enableSeasonalSkyColor.get()) {
            MinecraftForge.EVENT_BUS.register(new SkyColorHandler());
        }

        LOGGER.info("[ElveTia] Client setup complete.");
    }
}
