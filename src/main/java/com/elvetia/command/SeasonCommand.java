/*
 * Registers the /dseason command tree with Brigadier and runs each subcommand against the season
 * state held by SeasonManager. The bare command and info only report, while set, skip and reset
 * sit behind a requires predicate given 2. Each handler gets its world through getOverworld, calls
 * SeasonManager, and sends a reply that starts with a season-specific prefix from seasonColour.
 * Handlers return 1 when they act and 0 when the season name is unknown. Report replies pass false
 * as the second argument of func_197030_a, and the replies after a change pass true.
 */
package com.elvetia.command;

import com.elvetia.config.ModConfig;
import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * /dseason  commands (op-gated for mutations).
 *
 *  /dseason                    → status + current season
 *  /dseason info               → same as above
 *  /dseason set <season>       → force a season (op level 2)
 *  /dseason skip               → advance to the next season (op level 2)
 *  /dseason reset              → restart cycle from day 0 / Spring (op level 2)
 */
public class SeasonCommand {

    /**
     * The final executes is attached to the root literal, so plain /dseason runs executeInfo;
     * sources that fail a requires predicate cannot use that branch.
     */
    public static void register(CommandDispatcher<CommandSource> dispatcher) {

        dispatcher.register(
            Commands.func_197057_a("dseason")

                /* --- /dseason info --- */
                .then(Commands.func_197057_a("info")
                    .executes(SeasonCommand::executeInfo))

                /* --- /dseason set <season> --- */
                .then(Commands.func_197057_a("set")
                    .requires(src -> src.func_197034_c(2))
                    .then(Commands.func_197056_a("season", StringArgumentType.word())
                        .suggests(SeasonCommand::suggestSeasons)
                        .executes(SeasonCommand::executeSet)))

                /* --- /dseason skip --- */
                .then(Commands.func_197057_a("skip")
                    .requires(src -> src.func_197034_c(2))
                    .executes(SeasonCommand::executeSkip))

                /* --- /dseason reset --- */
                .then(Commands.func_197057_a("reset")
                    .requires(src -> src.func_197034_c(2))
                    .executes(SeasonCommand::executeReset))

                .executes(SeasonCommand::executeInfo)  // bare /dseason
        );
    }

    // ------------------------------------------------------------------
    //  Command implementations
    // ------------------------------------------------------------------

    private static int executeInfo(CommandContext<CommandSource> ctx) {
        CommandSource src = ctx.getSource();
        ServerWorld world = getOverworld(src);

        // When Serene Seasons is loaded, only the current season is reported and the method
        // returns early, so the configured cycle lengths are not shown in that mode.
        if (SeasonManager.isSereneSeasonsLoaded()) {
            InternalSeason s = SeasonManager.getCurrentSeason(world);
            src.func_197030_a(new StringTextComponent("\u00a7b[Seasons] \u00a7fMode: Serene Seasons | Current: "
                    + seasonColour(s) + s.getDisplayName()), false);
            return 1;
        }

        String status = SeasonManager.getStatusString(world);
        src.func_197030_a(new StringTextComponent("\u00a7b[Seasons] \u00a7f" + status), false);

        // The lengths are read from config on each call, so the numbers shown match the current
        // config values.
        int sp = ModConfig.COMMON.springLength.get();
        int su = ModConfig.COMMON.summerLength.get();
        int au = ModConfig.COMMON.autumnLength.get();
        int wi = ModConfig.COMMON.winterLength.get();
        src.func_197030_a(new StringTextComponent(
                "\u00a77  Cycle: \u00a7aSpring " + sp + "d \u00a7e\u2192 Summer " + su
                + "d \u00a76\u2192 Autumn " + au + "d \u00a7b\u2192 Winter " + wi + "d"), false);
        return 1;
    }

    private static int executeSet(CommandContext<CommandSource> ctx) {
        // Locale.ROOT keeps the uppercasing independent of the default locale, so "winter" or
        // "Winter" both become WINTER and match the enum constant.
        String name = StringArgumentType.getString(ctx, "season").toUpperCase(Locale.ROOT);
        CommandSource src = ctx.getSource();
        InternalSeason target;
        try {
            // valueOf throws for any name that is not a constant; the error path sends a message
            // and returns 0 without touching the world.
            target = InternalSeason.valueOf(name);
        } catch (IllegalArgumentException e) {
            src.func_197021_a(new StringTextComponent("\u00a7cUnknown season: " + name
                    + ".  Use: spring, summer, autumn, winter"));
            return 0;
        }

        ServerWorld world = getOverworld(src);
        SeasonManager.setSeasonManually(world, target);
        src.func_197030_a(new StringTextComponent("\u00a7b[Seasons] \u00a7fSeason set to "
                + seasonColour(target) + target.getDisplayName()), true);
        return 1;
    }

    private static int executeSkip(CommandContext<CommandSource> ctx) {
        CommandSource src = ctx.getSource();
        ServerWorld world = getOverworld(src);

        // The next season comes from InternalSeason.next(), and it is applied through the same
        // setSeasonManually path that set uses.
        InternalSeason current = SeasonManager.getCurrentSeason(world);
        InternalSeason next    = current.next();
        SeasonManager.setSeasonManually(world, next);

        src.func_197030_a(new StringTextComponent("\u00a7b[Seasons] \u00a7fSkipped to "
                + seasonColour(next) + next.getDisplayName()), true);
        return 1;
    }

    private static int executeReset(CommandContext<CommandSource> ctx) {
        CommandSource src = ctx.getSource();
        ServerWorld world = getOverworld(src);
        // All reset work is left to SeasonManager; the reply states the result as world day 0
        // lining up with Spring day 0.
        SeasonManager.resetCycle(world);
        src.func_197030_a(new StringTextComponent("\u00a7b[Seasons] \u00a7fCycle reset \u2014 world day 0 = Spring day 0."), true);
        return 1;
    }

    // ------------------------------------------------------------------
    //  Helpers
    // ------------------------------------------------------------------

    private static ServerWorld getOverworld(CommandSource src) {
        // The lookup asks the server for the world under World.field_234918_g_; if it yields null,
        // the command's own world is used instead.
        ServerWorld w = src.func_197028_i().func_71218_a(World.field_234918_g_);
        return w != null ? w : src.func_197023_e(); // fall back to the source's own world
    }

    private static String seasonColour(InternalSeason s) {
        // The prefix is placed right before a season's display name in replies; the default branch
        // covers any constant not listed here.
        switch (s) {
            case SPRING: return "\u00a7a";
            case SUMMER: return "\u00a7e";
            case AUTUMN: return "\u00a76";
            case WINTER: return "\u00a7b";
            default:     return "\u00a7f";
        }
    }

    /**
     * Suggests the lowercase name of every InternalSeason constant; executeSet uppercases the
     * input again, so each suggestion is accepted as typed.
     */
    private static CompletableFuture<Suggestions> suggestSeasons(
            CommandContext<CommandSource> ctx, SuggestionsBuilder builder) {
        for (InternalSeason s : InternalSeason.values()) {
            builder.suggest(s.name().toLowerCase(Locale.ROOT));
        }
        return builder.buildFuture();
    }
}
