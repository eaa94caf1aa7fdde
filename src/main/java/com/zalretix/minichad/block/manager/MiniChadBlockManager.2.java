package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.block.entity.MiniChadBlockBE;
import com.zalretix.minichad.entity.MiniChadEntity;
import com.zalretix.minichad.integration.Mods;
import com.zalretix.minichad.message.MessageJourneyMap;
import com.zalretix.minichad.message.MessageOpenOrCloseFullScreenMapJM;
import com.zalretix.minichad.message.MessagePlaySoundWithDelay;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.twitch.OutcomeCategory;
import com.zalretix.minichad.twitch.WeightedOutcomeMemory;
import com.zalretix.minichad.utils.EntityUtil;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public class MiniChadBlockManager {

    public static void doMiniChadBlockBreak(BreakInfos infos) {
        Level level = infos.getLevel();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();
        infos.getCount();
        int tier = infos.getTier();
        int patreonTier = infos.getPatreonTier();
        boolean bigBlock = infos.isBigBlock();
        long dayTime = infos.getLevel().m_46468_();
        // Whole days elapsed, at 24000 ticks per day. For example, a day time of 50000 gives 2
        // days.
        int days = (int) (dayTime / 24000);

        // Everything below runs only when this returns non-null. Otherwise the break has no effect
        // at all.
        if (player.m_20194_() != null) {
            // Must run before the name may be replaced below, so the record is removed under the
            // name the block actually carried, even when that name is empty.
            MiniChadBlockInfoManager.get(player).removeOneBlockInfo(name);
            // Remove a block entity still left at the broken position
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof MiniChadBlockBE) {
                level.m_46747_(pos);
            }
            ServerLevelAccessor accessor = player.m_20194_().m_129880_(player.f_19853_.m_46472_());
            if (accessor != null) {

                // An empty name becomes a random whitelist name. It is written back into infos
                // because the branches below and every outcome handler read the name from infos.
                name = name.isEmpty() ? getRandomWhitelistName() : name;
                infos.updateName(name);

                String result;
                // Re-rolls until the result is not held in this player's outcome memory, so a roll
                // that matches the memory is drawn again rather than used.
                do {
                    // The checks below are tried in order and the first match wins. The "button"
                    // and "viewer_one" names win over big blocks, and big blocks win over tiers.
                    if (infos.getName().equalsIgnoreCase("button")) {
                        result = "Shoots Totem";
                    } else if (infos.getName().equalsIgnoreCase("viewer_one")) {
                        // With 75 percent, only good outcomes are drawn. The remaining 25 percent
                        // draws from all four non-neutral categories, so a good outcome can still
                        // come up there.
                        if (RandomUtil.randomPercentages(75.0)) {
                            result = getRandomOutcome(OutcomeCategory.GOOD, OutcomeCategory.VERY_GOOD);
                        } else {
                            result = getRandomOutcome(OutcomeCategory.BAD, OutcomeCategory.GOOD, OutcomeCategory.VERY_GOOD, OutcomeCategory.VERY_BAD);
                        }
                    }
                    //Big Block
                    else if (bigBlock) {
                        result = getRandomOutcome(OutcomeCategory.VERY_BAD, OutcomeCategory.VERY_GOOD);
                    }
                    //Tier 3 or Patreon
                    else if (patreonTier >= 100 || tier == 3) {
                        LogHelper.debug("Days played: " + days);
                        // The chance grows by 3 percent per day and is capped at 25. Day 0 gives
                        // 3, day 7 gives 24, and day 8 or later gives 25.
                        LogHelper.debug(Math.min(25, 3 * (days + 1)) + "% chance to get a VERY outcome");
                        if (RandomUtil.randomPercentages(Math.min(25, 3 * (days + 1)))) {
                            result = getRandomOutcome(OutcomeCategory.VERY_BAD, OutcomeCategory.VERY_GOOD);
                        } else {
                            // When the "very" roll fails, neutral outcomes become possible in this
                            // tier as well.
                            result = getRandomOutcome(OutcomeCategory.BAD, OutcomeCategory.GOOD, OutcomeCategory.NEUTRAL);
                        }
                    }
                    //Tier 2
                    else if (tier == 2) {
                        LogHelper.debug("Tier 2");
                        result = getRandomOutcome(OutcomeCategory.BAD, OutcomeCategory.GOOD);
                    }
                    // Tier 1
                    else {
                        LogHelper.debug("Tier 1");
                        result = getRandomOutcome();
                    }
                } while (WeightedOutcomeMemory.get(player).contains(result));

                // A preset outcome replaces the rolled one. This happens after the loop, so the
                // memory check never applies to a preset value.
                if (!infos.getOutcome().isEmpty()) {
                    result = infos.getOutcome();
                }

                //DEV ONLY
                if (MiniChad.debug) {
                    String forcedOutcome = getForcedOutcome();
                    result = forcedOutcome.isEmpty() ? result : forcedOutcome;
                }

                // The final result is stored before it is dispatched, so preset and forced
                // outcomes also enter the memory that the re-roll loop checks.
                WeightedOutcomeMemory.get(player).storeLastOutcome(result);
                LogHelper.debug(result);
                // Matching is exact and case-sensitive. A string with no case here does nothing,
                // yet it has already been stored in memory above.
                switch (result) {
                    case "Gary" -> spawnGaryTheCow(infos);
                    case "Cats" -> spawnCats(infos);
                    case "SuperCharged Creeper" -> spawnASuperChargedCreeper(infos);
                    case "TNT Trap" -> spawnTNTTrap(infos);
                    case "Starter Kit" -> spawnStarterKit(infos);
                    case "Sky House" -> spawnSkyHouse(infos);
                    case "Obsidian Trap" -> spawnObsidianTrap(infos);
                    case "Wishing Well" -> spawnWishingWell(infos);
                    case "Dirt PP" -> spawnDirtPP(infos);
                    case "Frog Plague" -> spawnFrogPlague(infos);
                    case "Armageddon" -> spawnArmageddon(infos);
                    case "Go caving" -> goCaving(infos);
                    case "OPenis" -> spawnOPenis(infos);
                    case "Fake OPenis" -> spawnFakeOPenis(infos);
                    case "Pew Pew 2000" -> spawnPewPew2000(infos);
                    case "Trident of Poseidon" -> spawnTridentOfPoseidon(infos);
                    case "OP Armor" -> spawnOPArmor(infos);
                    case "Copy Zombie" -> spawnCopyZombie(infos);
                    case "Endermen" -> spawnEndermen(infos);
                    case "Good Potions" -> throwGoodPotions(infos);
                    case "Bad Potions" -> throwBadPotions(infos);
                    case "Pig Tour" -> makeAPigTour(infos);
                    case "Squid Tank" -> spawnSquidTank(infos);
                    case "Fortune Cookie" -> spawnFortuneCookie(infos);
                    case "Eggs" -> spawnEggs(infos);
                    case "Bedrock Spiral Trap" -> spawnBedrockSpiralTrap(infos);
                    case "Thunderstruck" -> thunderstruck(infos);
                    case "Diving Board" -> spawnDivingBoard(infos);
                    case "Stupid Balloons" -> spawnStupidBalloons(infos);
                    case "Stupid TNT Balloons" -> spawnStupidTNTBalloons(infos);
                    case "Random equipment" -> spawnRandomEquipment(infos);
                    case "Lightning Storm" -> spawnLightningStorm(infos);
                    case "Brewing Kit" -> spawnBrewingKit(infos);
                    case "Hot Potato" -> spawnHotPotato(infos);
                    case "Landsheep" -> spawnLandsheep(infos);
                    case "Herd Of Landsheep" -> spawnHerdOfLandSheep(infos);
                    case "Mr Rainbow" -> spawnMrRainbow(infos);
                    case "Eaten Cake" -> spawnEatenCake(infos);
                    case "Fast Wither Skeleton" -> spawnFastWitherSkeleton(infos);
                    case "Random Mob" -> spawnRandomMob(infos);
                    case "Giant" -> spawnAGiant(infos);
                    case "Mini Slimes" -> spawnMiniSlimes(infos);
                    case "Ice World" -> turnWorldIntoIce(infos);
                    case "Wool World" -> turnWorldIntoWool(infos);
                    case "Glass World" -> turnWorldIntoGlass(infos);
                    case "Mini Magmas" -> spawnMiniMagmas(infos);
                    case "The old Joe" -> spawnTheOldJoe(infos);
                    case "Silverfish Swarm" -> spawnSilverfishSwarm(infos);
                    case "Bat Swarm" -> spawnBatSwarm(infos);
                    case "Primed TNT" -> spawnPrimedTNT(infos);
                    case "Random Item" -> spawnRandomItem(infos);
                    case "Droopy Balls" -> spawnDroopyBalls(infos);
                    case "Bee Swarm" -> spawnBeeSwarm(infos);
                    case "Troll Glass" -> spawnTrollGlass(infos);
                    case "Poor Man's Beacon" -> spawnPoorMansBeacon(infos);
                    case "Random Enchantment" -> enchantRandomItem(infos);
                    case "Shuffle Inventory" -> shuffleInventory(infos);
                    case "Run Forest Run!" -> spawnAnvilsFromTheSky(infos);
                    case "Fake Emerald Block" -> spawnFakeEmeraldBlock(infos);
                    case "Bitcoin" -> spawnBitcoin(infos);
                    case "Bedrock Trap" -> spawnBedrockTrap(infos);
                    case "Bedrock Block" -> spawnBedrockBlock(infos);
                    case "Shrink Player" -> shrinkPlayer(infos);
                    case "Grow Player" -> growPlayer(infos);
                    case "Revenge Of The Dolphins" -> revengeOfTheDolphins(infos);
                    case "Random Entity" -> spawnRandomEntity(infos);
                    case "Diamond Block" -> spawnDiamondBlock(infos);
                    case "Ancient Debris" -> spawnAncientDebris(infos);
                    case "Convert Food To Enchanted Golden Apple" -> convertFoodToEnchantedGoldenApple(infos);
                    case "Convert Food To Golden Apple" -> convertFoodToGoldenApple(infos);
                    case "Random EXP" -> spawnRandomEXP(infos);
                    case "Nether Star/Dragon Egg" -> spawnNetherStarOrDragonEgg(infos);
                    case "Stairway To Armageddon" -> spawnStairwayToArmageddon(infos);
                    case "Descending Stairs" -> spawnDescendingStairs(infos);
                    case "Ascending Stairs" -> spawnAscendingStairs(infos);
                    case "Mining Stairs" -> spawnMiningStairs(infos);
                    case "Hawk Tua Llama" -> spawnHawkTuaLlama(infos);
                    case "Small Crop Farm" -> spawnSmallCropFarm(infos);
                    case "Trivia" -> askTriviaQuestion(infos);
                    case "Math Question" -> askMathQuestion(infos);
                    case "Bonus Blocks" -> spawnBonusBlocks(infos);
                    case "Praise" -> praiseThePlayer(infos);
                    case "Curse" -> curseThePlayer(infos);
                    case "Unbreaking Stick" -> spawnUnbreakingStick(infos);
                    case "Spider Silk" -> spawnSpiderSilk(infos);
                    case "Cobweb Trap" -> spawnCobwebTrap(infos);
                    case "Arrow Trap" -> spawnArrowTrap(infos);
                    case "Super Speed" -> giveSuperSpeed(infos);
                    case "Blastoff" -> blastoff(infos);
                    case "1 HP" -> reducePlayerHealth(infos);
                    case "Elder Guardian Tank" -> spawnElderGuardianTank(infos);
                    case "The Floor Is Lava" -> spawnTheFloorIsLava(infos);
                    case "Dump Inventory" -> dumpInventory(infos);
                    case "0 EXP" -> removePlayerEXP(infos);
                    case "Convert Food To Rotten Flesh" -> convertFoodToRottenFlesh(infos);
                    case "Midas Touch" -> giveMidasTouch(infos);
                    case "Firework Show" -> spawnFireworkShow(infos);
                    case "Sculk Sensor Trap" -> spawnSculkSensorTrap(infos);
                    case "Potatas Cooking" -> spawnPotatasCooking(infos);
                    case "Random OP Enchantment Book" -> spawnRandomOPEnchantmentBook(infos);
                    case "Roller Coaster" -> spawnRollerCoaster(infos);
                    case "Skeletons on bats" -> spawnSkeletonsOnBats(infos);
                    case "Olaf" -> spawnOlaf(infos);
                    case "Olaf's Gang" -> spawnOlafsGang(infos);
                    case "TP to the nether" -> tpToTheNether(infos);
                    case "TP to the End" -> tpToTheEnd(infos);
                    case "Mini Warden" -> spawnMiniWarden(infos);
                    case "Bedrock Maze" -> spawnBedrockMaze(infos);
                    case "Giant Sugar Cane" -> spawnGiantSugarCane(infos);
                    case "Chelidda's Fountain" -> spawnCheliddasFountain(infos);
                    case "Bat Vehicle" -> spawnBatVehicle(infos);
                    case "Richard" -> spawnRichard(infos);
                    case "Freak Off Party" -> spawnFreakOffParty(infos);
                    case "Totem of Undying" -> spawnTotemOfUndying(infos);
                    case "God Mode" -> giveGodMode(infos);
                    case "God Mode Potions" -> giveGodModePotions(infos);
                    case "Lava rain" -> makeItRainLava(infos);
                    case "Arachnophobia" -> spawnArachnophobia(infos);
                    case "TNT Floor and creepers" -> spawnTNTFloorAndCreepers(infos);
                    case "TNT Floor and ghasts" -> spawnTNTFloorAndGhasts(infos);
                    case "Toxic Aura" -> giveToxicAura(infos);
                    case "Change Vision" -> changePlayerVision(infos);
                    case "Trapped Enchantment Table" -> spawnTrappedEnchantingTable(infos);
                    case "Explosive Diarrhea" -> spawnExplosiveDiarrhea(infos);
                    case "Mini Warden On A Bee" -> spawnMiniWardenOnABee(infos);
                    case "Start a Raid" -> startARaid(infos);
                    case "Vexes Swarm" -> spawnVexesSwarm(infos);
                    case "TP To Structure" -> tpToStructure(infos);
                    case "Go Back To Vanilla" -> goBackToVanilla(infos);
                    case "Dolphin troll" -> spawnDolphinTroll(infos);
                    case "Choose a block" -> askPlayerToChooseABlock(infos);
                    case "Fishing Creepers" -> spawnFishingCreepers(infos);
                    case "Cobweb Lava Trap" -> spawnCobwebLavaTrap(infos);
                    case "ALPACAlypse" -> spawnALPACAlypse(infos);
                    case "Stone Age" -> convertToolsAndWeaponsToStone(infos);
                    case "Shoots Totem" -> shootsTotem(infos);
                    case "Bams Stair Art" -> spawnBamsStairArt(infos);
                    case "Random Loot Box" -> spawnRandomLootBox(infos);
                    case "4 Zombie Horsemen" -> spawn4ZombieHorsemen(infos);
                    case "4 Skeleton Horsemen" -> spawn4SkeletonHorsemen(infos);
                    case "Tinfoil Hat" -> spawnTinfoilHat(infos);
                    case "Bunnies" -> spawnBunnies(infos);
                    case "Long Slow Fall" -> longSlowFall(infos);
                    case "Ring Of Web" -> spawnRingOfWeb(infos);
                    case "Avalanche" -> avalanche(infos);
                    case "Drew P. Balls" -> spawnDrewPBalls(infos);
                    case "Gnomed" -> spawnGnomes(infos);
                    case "Axolotl Vehicle" -> spawnAxolotlVehicle(infos);
                    case "Honk Tuna" -> spawnHonkTuna(infos);
                    case "Chelidda's Armor" -> spawnCheliddasArmor(infos);
                    case "Scavenger Hunt" -> sendPlayerOnScavengerHunt(infos);
                    case "Phantom Menace" -> spawnPhantomMenace(infos);
                    case "Rich Man's Beacon" -> spawnRichMansBeacon(infos);
                    case "Hay Bale" -> spawnHayBale(infos);
                    case "Chelidda's Touch" -> giveCheliddasTouch(infos);
                    case "Bad Wood Tools" -> spawnBadWoodTools(infos);
                    case "Curse Of Binding" -> enchantArmorWithCurseOfBinding(infos);
                    case "Phoenix" -> spawnPhoenix(infos);
                    case "Sugar!" -> replaceInventoryWithSugar(infos);
                    case "OMEGA Leather Armor" -> spawnOMEGALeatherArmor(infos);
                    case "Hole To Bedrock" -> spawnHoleToBedrock(infos);
                    case "Creeper Tot" -> spawnCreeperTot(infos);
                    case "Dwarf" -> spawnDwarf(infos);
                    case "Landshark" -> spawnLandshark(infos);
                    case "Cocaine Bear" -> spawnCocaineBear(infos);
                    case "Centipede" -> spawnCentipede(infos);
                    case "The Bills" -> spawnTheBills(infos);
                    case "Seabirds" -> spawnSeabirds(infos);
                    case "Tiny O'PP" -> spawnTinyOPP(infos);
                    case "Amnesia" -> deleteJourneyMapData(infos);
                    case "Nova Cataclysm" -> spawnNovaCataclysm(infos);
                }
            }
        }
    }

    private static void spawnGnomes(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();

        // Between 15 and 25 gnomes inclusive, each placed at its own spawnable position within 5
        // blocks of the broken block.
        int amount = RandomUtil.randomBetweenIncluding(15, 25);
        for (int i = 0; i < amount; i++) {
            BlockPos newPos = PositionUtil.getSpawnableBlockPosInRange(accessor.m_6018_(), pos, 5);
            MiniChadEntity gnome = new MiniChadEntity(MiniChadRegistry.MINI_CHAD.get(), accessor.m_6018_());
            gnome.initGnome(infos.getPlayer(), "Gnome", 1, 0, newPos, "Gnome");
            gnome.m_6034_(newPos.m_123341_(), newPos.m_123342_(), newPos.m_123343_());
            gnome.setGnome(true);
            gnome.m_6593_(Component.m_237113_("Gnome"));
            gnome.m_20340_(true);
            EntityTag.setTag(gnome, "minichad.should_float");
            gnome.copyRotationFrom(infos.getPlayer(), true);
            // Setup runs before the gnome is added to the level on the next line, so it enters the
            // world fully configured.
            gnome.m_6518_(accessor.m_6018_(), accessor.m_6018_().m_6436_(newPos), MobSpawnType.COMMAND, null, null);
            accessor.m_6018_().m_7967_(gnome);
        }
    }

    private static void spawnNovaCataclysm(BreakInfos infos) {
        ServerLevelAccessor accessor = infos.getAccessor();
        BlockPos pos = infos.getPos();
        Player player = infos.getPlayer();

        // Without ProjectE this outcome ends silently. Unlike a failed spawn below, it does not
        // re-roll.
        if (!Mods.isProjectELoaded()) {
            LogHelper.debug("ProjectE is not loaded");
            return;
        }

        Vec3 newPos = PositionUtil.getBlockCenter(pos);
        CompoundTag fuse = new CompoundTag();
        // A fuse of 20 ticks is one second. The delayed sound sent to the client uses a delay of
        // 20, so it lines up with the fuse.
        fuse.m_128405_("Fuse", 20);
        Entity nova = EntityUtil.spawnEntity(accessor, "projecte:nova_cataclysm_primed", "Heh Heh Heh", newPos, fuse);

        // If the entity could not be spawned, another outcome is rolled. Re-entering runs the
        // whole break again, including removing another block info record for this name and
        // storing a second outcome in memory.
        if (nova == null) {
            doMiniChadBlockBreak(infos);
            return;
        }
        accessor.m_6018_().m_5594_(null, pos, SoundEvents.f_12512_, SoundSource.MASTER, 5.0f, 1.0f);
        accessor.m_6018_().m_5594_(null, pos, MiniChadRegistry.HEH.get(), SoundSource.MASTER, 1.0f, 1.0f);
        if (player instanceof ServerPlayer) {
            MiniChad.sendMSGToClient(new MessagePlaySoundWithDelay(0, 20, pos, 5.0f, 1.0f), (ServerPlayer) player);
        }
        // The tag is added only after both sounds are played and only when the entity exists; the
        // null case has already returned.
        EntityTag.setTag(nova, "minichad.should_float");
    }

    private static void deleteJourneyMapData(BreakInfos infos) {
        Player player = infos.getPlayer();
        try {
            // Nothing at all happens for a player that is not a ServerPlayer, and no re-roll
            // occurs.
            if (player instanceof ServerPlayer) {
                // The full-screen map is opened first, then the map data message is sent, then the
                // map is closed. The clear request is sent while the map screen is open.
                MiniChad.sendMSGToClient(new MessageOpenOrCloseFullScreenMapJM(1), (ServerPlayer) player);
                MiniChad.sendMSGToClient(new MessageJourneyMap(0), (ServerPlayer) player);
                MiniChad.sendMSGToClient(new MessageOpenOrCloseFullScreenMapJM(0), (ServerPlayer) player);
                MiniChad.PLAYER_MESSAGE.titleWithDelay(player, "§3Amnesia!", 1500);
            }
        } catch (Exception ignored) {
            // Any exception while sending falls back to rolling a fresh outcome through the whole
            // break logic.
            doMiniChadBlockBreak(infos);
        }
    }
}
