/*
 * Drives the mod by hand. main reads the start flags, starts an IntegratedServer, then passes each
 * input line to run. run sends a slash command to the server whole, or chooses a world, player,
 * entity or mod call by the first word and prints what it returns. printChat runs after every line
 * and after every single tick, and prints only the chat messages not yet shown.
 */
package com.elvetia.example;

import com.elvetia.TestClientBiome;
import com.elvetia.npc.NPCManager;
import com.elvetia.npc.VillagerBehaviorManager;
import com.elvetia.season.ClientSeasonCache;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IDyeableArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.LightType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A console that plays the host's part: one line per action, read from standard input.
 * Start flags: --world DIR, --op LEVEL, --mode survival|creative, --serene (load the Serene Seasons stand-in).
 */
public class ElveTiaConsole {
    private final IntegratedServer game;
    /**
     * Count of chat messages already printed. printChat prints from here to the end of the list
     * and moves it forward, so each message prints once while the list only grows.
     */
    private int seenMessages;

    ElveTiaConsole(IntegratedServer game) { this.game = game; }

    public static void main(String[] args) throws Exception {
        Path world = Path.of("world");
        int op = 4;
        String mode = "survival";
        Set<String> mods = new HashSet<>();
        // Value flags take the next argument through ++i. A value flag given last throws
        // ArrayIndexOutOfBoundsException, and a non-numeric --op throws NumberFormatException;
        // both happen before the server starts. For example, --op 2 --serene gives op 2, survival
        // mode, the world directory and the mod set {sereneseasons}.
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--world" -> world = Path.of(args[++i]);
                case "--op" -> op = Integer.parseInt(args[++i]);
                case "--mode" -> mode = args[++i];
                case "--serene" -> mods.add("sereneseasons");
                default -> throw new IllegalArgumentException("unknown flag " + args[i]);
            }
        }
        ElveTiaConsole console = new ElveTiaConsole(IntegratedServer.start(world, op, mode, mods));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.println("ElveTia console ready. Type 'help' for the actions.");
        // Runs until end of input or a quit line. Leading spaces are stripped first, so an
        // indented # line still counts as a comment.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.stripLeading();
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            // strip() also ignores trailing spaces, so 'quit  ' still ends the session.
            if (line.strip().equals("quit")) break;
            // A RuntimeException from one action, such as a bad number, a missing argument or a
            // failed cast, is printed and the loop goes on; chat is still printed afterwards.
            try {
                console.run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            console.printChat();
        }
    }

    void printChat() {
        List<String> messages = game.player.messages;
        for (; seenMessages < messages.size(); seenMessages++) System.out.println("[chat] " + messages.get(seenMessages));
    }

    /**
     * Reads three integers from a[i] to a[i+2]; for 'block 1 64 -3', pos(a, 1) gives (1, 64, -3).
     */
    private static BlockPos pos(String[] a, int i) {
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    /**
     * A null from the registry becomes an IllegalArgumentException that names the id.
     */
    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) throw new IllegalArgumentException("no item " + id);
        return item;
    }

    /**
     * The index counts into game.world.getEntities() as the entities action lists it, so indices
     * can shift when entities are added or removed.
     */
    private Entity entity(String index) {
        return game.world.getEntities().get(Integer.parseInt(index));
    }

    void run(String line) {
        // main has already stripped leading spaces, so a[0] is always the action word.
        String[] a = line.split("\\s+");
        PlayerEntity p = game.player;
        if (line.startsWith("/")) {
            System.out.println("result " + game.command(line));
            return;
        }
        switch (a[0]) {
            case "help" -> System.out.println("actions: /command, suggest /partial command, tick [n], time T, weather [clear|rain|thunder], setblock X Y Z ID[props],"
                    + " block X Y Z, blocks X Y Z X2 Y2 Z2 [ID], fill X Y Z X2 Y2 Z2 ID, biome ID [X Z], pos X Y Z [YAW], give ID [count], offhand ID, wear ID, use, holduse N, useon X Y Z, useblock X Y Z,"
                    + " break X Y Z, spawn TYPE X Y Z, canspawn TYPE X Y Z, price N, entities, interact N, breed N M, kill N, fish, sleep, login, logout,"
                    + " sprint, exhaust N, effect ID TICKS [AMP], dye SLOT RRGGBB, tooltip, frame, particles, biomes, info, save, quit");
            case "tick" -> {
                // Defaults to one tick. Chat prints after each tick, so messages line up with the
                // tick that produced them.
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) { game.tick(); printChat(); }
                System.out.println("day time " + game.world.func_72820_D() + ", game time " + game.world.func_82737_E());
            }
            // substring(8) drops 'suggest ' but keeps the rest unsplit, trailing space included,
            // so 'suggest time ' asks about an empty last word. A bare 'suggest' throws
            // StringIndexOutOfBoundsException.
            case "suggest" -> System.out.println("suggestions " + game.suggest(line.substring(8)));
            case "time" -> game.world.func_241114_a_(Long.parseLong(a[1]));
            case "weather" -> {
                if (a.length == 1) { System.out.println(game.world.describeWeather()); return; }
                // clear passes 12000, 12000, false, false; rain passes 0, 12000, true, false;
                // thunder passes 0, 12000, true, true. Any word other than clear or thunder acts
                // as rain.
                game.world.func_241113_a_(a[1].equals("clear") ? 12000 : 0, 12000, !a[1].equals("clear"), a[1].equals("thunder"));
                System.out.println("weather set; it takes about 20 ticks to fade in or out");
            }
            case "setblock" -> game.world.func_180501_a(pos(a, 1), BlockState.parse(a[4]), 3);
            case "block" -> System.out.println(game.world.func_180495_p(pos(a, 1)) + ", light " + game.world.func_226658_a_(LightType.BLOCK, pos(a, 1)));
            // Both actions walk the box between the corner in tokens 1 to 3 and the corner in
            // tokens 4 to 6.
            case "blocks", "fill" -> {
                for (BlockPos b : BlockPos.func_218278_a(pos(a, 1), pos(a, 4))) {
                    // fill parses the state text again at each position. blocks prints each
                    // position where func_175623_d is false and, if an eighth token is given,
                    // whose state text starts with it, so 'minecraft:oak' matches both oak logs
                    // and oak leaves.
                    if (a[0].equals("fill")) game.world.func_180501_a(b, BlockState.parse(a[7]), 3);
                    else if (!game.world.func_175623_d(b) && (a.length < 8 || game.world.func_180495_p(b).toString().startsWith(a[7])))
                        System.out.println(b.func_177958_n() + " " + b.func_177956_o() + " " + b.func_177952_p() + ": " + game.world.func_180495_p(b));
                }
            }
            case "biome" -> {
                var biome = ForgeRegistries.BIOMES.getValue(new ResourceLocation(a[1]));
                if (a.length > 3) game.world.setBiome(Integer.parseInt(a[2]), Integer.parseInt(a[3]), biome);
                else game.world.setDefaultBiome(biome);
            }
            // Yaw defaults to the current field_70177_z, and the last argument is always 0.
            case "pos" -> p.func_70012_b(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]),
                    a.length > 4 ? Float.parseFloat(a[4]) : p.field_70177_z, 0);
            case "give" -> p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "offhand" -> p.func_184611_a(Hand.OFF_HAND, new ItemStack(item(a[1])));
            case "wear" -> {
                Item armor = item(a[1]);
                // The equipment slot comes from the armor item itself, so no slot is typed. Ids
                // that are not armor are rejected before anything is equipped.
                if (!(armor instanceof ArmorItem)) throw new IllegalArgumentException(a[1] + " is not armor");
                p.func_184201_a(((ArmorItem) armor).func_185083_B_(), new ItemStack(armor));
            }
            case "use" -> System.out.println(game.useItem() + ", holding " + show(p.func_184614_ca()));
            // useKeyFires is reset to 0 first, so the printed count covers only these N ticks with
            // the use key held.
            case "holduse" -> {
                game.useKeyDown = true;
                game.useKeyFires = 0;
                for (int i = 0; i < Integer.parseInt(a[1]); i++) game.tick();
                game.useKeyDown = false;
                System.out.println("use key held " + a[1] + " ticks: used " + game.useKeyFires + " times");
            }
            case "useon" -> System.out.println(game.useItemOn(pos(a, 1)) + ", holding " + show(p.func_184614_ca()));
            case "sprint" -> p.func_70031_b(true);
            case "exhaust" -> p.func_71020_j(Float.parseFloat(a[1]));
            case "effect" -> p.func_195064_c(new EffectInstance(ForgeRegistries.POTIONS.getValue(new ResourceLocation(a[1])),
                    Integer.parseInt(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 0));
            // The slot name is upper-cased into an EquipmentSlotType, so 'chest' gives CHEST. The
            // color is hex: ff0000 is 16711680. An item that is not an IDyeableArmorItem fails
            // with ClassCastException.
            case "dye" -> {
                ItemStack worn = p.func_184582_a(EquipmentSlotType.valueOf(a[1].toUpperCase()));
                ((IDyeableArmorItem) worn.func_77973_b()).func_200885_a(worn, Integer.parseInt(a[2], 16));
            }
            case "useblock" -> System.out.println(game.useBlock(pos(a, 1)) + ", now " + game.world.func_180495_p(pos(a, 1)));
            case "break" -> System.out.println(game.breakBlock(pos(a, 1)));
            case "spawn" -> System.out.println(game.spawn(ForgeRegistries.ENTITIES.getValue(new ResourceLocation(a[1])), pos(a, 2)));
            case "canspawn" -> System.out.println("can spawn " + NPCManager.canSpawnInContext(
                    ForgeRegistries.ENTITIES.getValue(new ResourceLocation(a[1])), game.world, pos(a, 2)));
            case "price" -> System.out.println("trade price " + VillagerBehaviorManager.adjustTradePrice(Integer.parseInt(a[1]), game.world));
            case "entities" -> {
                List<Entity> all = game.world.getEntities();
                for (int i = 0; i < all.size(); i++) System.out.println(i + ": " + describe(all.get(i)));
            }
            // interact, breed and kill take entity indices. breed and kill cast the entity, so one
            // that is not an animal or not living gives ClassCastException.
            case "interact" -> System.out.println(game.interact(entity(a[1])));
            case "breed" -> System.out.println(game.breed((AnimalEntity) entity(a[1]), (AnimalEntity) entity(a[2])));
            case "kill" -> System.out.println("drops " + game.kill((LivingEntity) entity(a[1])));
            case "fish" -> System.out.println("caught " + game.fish());
            case "sleep" -> System.out.println("woke up at day time " + game.sleep());
            case "login" -> game.login();
            case "logout" -> game.logout();
            case "tooltip" -> {
                List<ITextComponent> tooltip = new ArrayList<>();
                ItemStack held = p.func_184614_ca();
                held.func_77973_b().func_77624_a(held, game.world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
                tooltip.forEach(t -> System.out.println("tooltip: " + t.getString()));
            }
            case "frame" -> game.frame().forEach(l -> System.out.println("frame: " + l));
            case "particles" -> {
                game.mc.particles.forEach(l -> System.out.println("particle: " + l));
                game.mc.sounds.forEach(l -> System.out.println("sound: " + l));
                game.world.sentParticles.forEach(l -> System.out.println("server particle: " + l));
                // Clearing after printing means the next call shows only what was produced since
                // this one.
                game.mc.particles.clear();
                game.mc.sounds.clear();
                game.world.sentParticles.clear();
            }
            case "biomes" -> new TestClientBiome().test();
            case "info" -> System.out.println(describe(p) + "\n  persistent " + p.getPersistentData() + "\n  sprinting " + p.func_70051_ag()
                    + ", client body temperature " + ClientSeasonCache.getBodyTemperature()
                    + "\n  food " + p.getFoodLevel() + " saturation " + p.getSaturationLevel() + " exhaustion " + p.getExhaustionLevel()
                    + "\n  inventory " + inventory(p));
            case "save" -> { game.save(); System.out.println("saved"); }
            default -> System.out.println("unknown action; type 'help'");
        }
    }

    /**
     * Builds one line: toString, then for living entities their health, active effects, age if
     * ageable, 'in love' where func_70880_s holds, and each slot whose stack is not func_190926_b.
     */
    private static String describe(Entity e) {
        StringBuilder s = new StringBuilder(e.toString());
        if (e instanceof LivingEntity living) {
            s.append(" health ").append(living.func_110143_aJ());
            living.func_70651_bq().forEach(effect -> s.append(" [").append(effect).append(']'));
            if (e instanceof AgeableEntity ageable) s.append(" age ").append(ageable.func_70874_b());
            if (e instanceof AnimalEntity animal && animal.func_70880_s()) s.append(" in love");
            for (EquipmentSlotType slot : EquipmentSlotType.values())
                if (!living.func_184582_a(slot).func_190926_b()) s.append(' ').append(slot.name().toLowerCase()).append('=').append(living.func_184582_a(slot));
        }
        return s.toString();
    }

    /**
     * Adds the damage as current/maximum only where func_77984_f is true.
     */
    private static String show(ItemStack s) {
        return s.func_77984_f() ? s + " (damage " + s.func_77952_i() + "/" + s.func_77958_k() + ")" : s.toString();
    }

    /**
     * Walks all func_70302_i_ slots of field_71071_by and keeps the non-empty stacks; an empty
     * inventory prints [].
     */
    private static String inventory(PlayerEntity p) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++)
            if (!p.field_71071_by.func_70301_a(i).func_190926_b()) items.add(show(p.field_71071_by.func_70301_a(i)));
        return items.toString();
    }
}
