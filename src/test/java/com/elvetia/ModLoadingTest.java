/*
 * Starts one game and checks what loading set up. Sample blocks, items and effects must be
 * registered by name, and /dseason must answer for the starting spring. A season change posted on
 * the shared event bus must reach the player as a message. A drawn frame must contain the HUD word
 * Comfortable.
 */
package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.event.SeasonChangedEvent;
import com.elvetia.season.InternalSeason;
import java.nio.file.Path;
import java.util.Set;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 1: the host loads the mod: registries, config, handlers, /dseason, client handlers. */
class ModLoadingTest {

    @Test
    void loadingFillsRegistriesAndRegistersHandlersAndCommand(@TempDir Path dir) throws Exception {
        IntegratedServer game = IntegratedServer.start(dir, 4, "survival", Set.of());

        for (String block : new String[]{"scarecrow", "heater_block", "cooling_block"})
            assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation(ElveTiaMod.MOD_ID, block)), block);
        for (String item : new String[]{"heater_block", "seed_satchel", "apple_cider", "winter_cloth_boots", "weather_wand"})
            assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation(ElveTiaMod.MOD_ID, item)), item);
        for (String effect : new String[]{"cooling_protection", "frostbite_protection"})
            assertTrue(ForgeRegistries.POTIONS.containsKey(new ResourceLocation(ElveTiaMod.MOD_ID, effect)), effect);

        // Bare /dseason returns 1, and its first message carries the mode and season.
        assertEquals(1, game.command("/dseason"));
        assertTrue(game.player.messages.get(0).contains("Mode: STANDALONE | Season: Spring"));

        // The event is posted directly instead of waiting for time to pass, so the announcement
        // can only come from a listener on the bus.
        MinecraftForge.EVENT_BUS.post(new SeasonChangedEvent(game.world, InternalSeason.SPRING, InternalSeason.SUMMER,
                SeasonChangedEvent.SeasonSource.STANDALONE));
        assertTrue(game.player.messages.stream().anyMatch(m -> m.contains("Summer has begun!")));

        assertTrue(game.frame().stream().anyMatch(line -> line.contains("Comfortable")), "ClientEventHandler draws the HUD");
    }
}
