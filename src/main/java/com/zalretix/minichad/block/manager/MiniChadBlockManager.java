package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.integration.Mods;
import com.zalretix.minichad.twitch.OutcomeCategory;
import com.zalretix.minichad.twitch.WeightedOutcomeList;

import java.util.ArrayList;
import java.util.List;

public class MiniChadBlockManager {
    private static final List<String> WHITELIST = new ArrayList<>();
    private static final WeightedOutcomeList OUTCOMES = new WeightedOutcomeList();
    private static String lastVision = "";
    private static String forcedOutcome = "";

    // Fills the weighted outcome pool once; mod-dependent outcomes are only added when their mod is loaded
    public static void init(){
        // The emptiness check keeps repeat calls from adding every entry a second time. As a
        // result, the list, its weights and the mod checks below are fixed by whichever call first
        // finds it empty.
        if (OUTCOMES.isEmpty()) {
            // Weights are relative in a weighted draw. Raising one entry, or adding a new one,
            // lowers the share of every other entry. For example, "OP Armor" at 1 is drawn about a
            // forty-fifth as often as "Random equipment" at 45. In this list every VERY_GOOD and
            // VERY_BAD entry has weight 1, and no other category uses 1. Keep to that if the rare
            // outcomes are meant to stay rare.
            addWeightedOutcome("Starter Kit", 22, OutcomeCategory.GOOD);
            addWeightedOutcome("Gary", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Cats", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("SuperCharged Creeper", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("TNT Trap", 10, OutcomeCategory.BAD);
            addWeightedOutcome("Sky House", 15, OutcomeCategory.GOOD);
            addWeightedOutcome("Obsidian Trap", 10, OutcomeCategory.BAD);
            addWeightedOutcome("Wishing Well", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Dirt PP", 15, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Frog Plague", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Armageddon", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Go caving", 15, OutcomeCategory.GOOD);
            addWeightedOutcome("OPenis", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Fake OPenis", 15, OutcomeCategory.GOOD);
            addWeightedOutcome("Pew Pew 2000", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Trident of Poseidon", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("OP Armor", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Copy Zombie", 22, OutcomeCategory.BAD);
            addWeightedOutcome("Endermen", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Good Potions", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Bad Potions", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Pig Tour", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Squid Tank", 12, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Fortune Cookie", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Eggs", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bedrock Spiral Trap", 10, OutcomeCategory.BAD);
            addWeightedOutcome("Thunderstruck", 18, OutcomeCategory.BAD);
            addWeightedOutcome("Diving Board", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Stupid Balloons", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Stupid TNT Balloons", 1, OutcomeCategory.VERY_BAD);
            // 45 is one of the heaviest weights here, shared only with "Random Mob" and "Random
            // Entity". Only "Trivia" at 50 is heavier.
            addWeightedOutcome("Random equipment", 45, OutcomeCategory.GOOD);
            addWeightedOutcome("Lightning Storm", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Brewing Kit", 16, OutcomeCategory.GOOD);
            addWeightedOutcome("Hot Potato", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Landsheep", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Herd Of Landsheep", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Mr Rainbow", 22, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Eaten Cake", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Fast Wither Skeleton", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Random Mob", 45, OutcomeCategory.BAD);
            addWeightedOutcome("Giant", 18, OutcomeCategory.BAD);
            addWeightedOutcome("Mini Slimes", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Ice World", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Wool World", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Glass World", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Mini Magmas", 20, OutcomeCategory.BAD);
            addWeightedOutcome("The old Joe", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Silverfish Swarm", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Bat Swarm", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bee Swarm", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Primed TNT", 8, OutcomeCategory.BAD);
            addWeightedOutcome("Random Item", 8, OutcomeCategory.GOOD);
            addWeightedOutcome("Droopy Balls", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Troll Glass", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Poor Man's Beacon", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Random Enchantment", 18, OutcomeCategory.GOOD);
            addWeightedOutcome("Shuffle Inventory", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Run Forest Run!", 16, OutcomeCategory.BAD);
            addWeightedOutcome("Fake Emerald Block", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Bitcoin", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bedrock Trap", 15, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bedrock Block", 15, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Shrink Player", 5, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Grow Player", 5, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Revenge Of The Dolphins", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Random Entity", 45, OutcomeCategory.BAD);
            addWeightedOutcome("Diamond Block", 10, OutcomeCategory.GOOD);
            addWeightedOutcome("Ancient Debris", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Convert Food To Enchanted Golden Apple", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Convert Food To Golden Apple", 5, OutcomeCategory.GOOD);
            addWeightedOutcome("Random EXP", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Nether Star/Dragon Egg", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Stairway To Armageddon", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Descending Stairs", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Ascending Stairs", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Mining Stairs", 10, OutcomeCategory.GOOD);
            addWeightedOutcome("Hawk Tua Llama", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Small Crop Farm", 20, OutcomeCategory.GOOD);
            // At 50 this is the single heaviest entry. Together with "Math Question" at 40, the
            // two question outcomes weigh 90, twice "Random equipment".
            addWeightedOutcome("Trivia", 50, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Math Question", 40, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bonus Blocks", 15, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Praise", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Curse", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Unbreaking Stick", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Spider Silk", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Cobweb Trap", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Arrow Trap", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Super Speed", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Blastoff", 20, OutcomeCategory.BAD);
            addWeightedOutcome("1 HP", 5, OutcomeCategory.BAD);
            addWeightedOutcome("Elder Guardian Tank", 5, OutcomeCategory.BAD);
            addWeightedOutcome("The Floor Is Lava", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Dump Inventory", 5, OutcomeCategory.BAD);
            addWeightedOutcome("0 EXP", 5, OutcomeCategory.BAD);
            addWeightedOutcome("Convert Food To Rotten Flesh", 10, OutcomeCategory.BAD);
            addWeightedOutcome("Midas Touch", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Firework Show", 30, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Sculk Sensor Trap", 15, OutcomeCategory.BAD);
            addWeightedOutcome("Potatas Cooking", 8, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Random OP Enchantment Book", 10, OutcomeCategory.GOOD);
            addWeightedOutcome("Roller Coaster", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Skeletons on bats", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Olaf", 15, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Olaf's Gang", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("TP to the nether", 10, OutcomeCategory.BAD);
            addWeightedOutcome("TP to the End", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Mini Warden", 10, OutcomeCategory.BAD);
            addWeightedOutcome("Bedrock Maze", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Giant Sugar Cane", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Velmora's Fountain", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bat Vehicle", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Richard", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Freak Off Party", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Totem of Undying", 12, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Shoots Totem", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("God Mode", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("God Mode Potions", 10, OutcomeCategory.GOOD);
            addWeightedOutcome("Lava rain", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Arachnophobia", 20, OutcomeCategory.BAD);
            addWeightedOutcome("TNT Floor and creepers", 15, OutcomeCategory.BAD);
            addWeightedOutcome("TNT Floor and ghasts", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Toxic Aura", 15, OutcomeCategory.GOOD);
            addWeightedOutcome("Change Vision", 8, OutcomeCategory.BAD);
            addWeightedOutcome("Trapped Enchantment Table", 22, OutcomeCategory.BAD);
            addWeightedOutcome("Explosive Diarrhea", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Mini Warden On A Bee", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Start a Raid", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Vexes Swarm", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("TP To Structure", 15, OutcomeCategory.BAD);
            addWeightedOutcome("Go Back To Vanilla", 5, OutcomeCategory.BAD);
            addWeightedOutcome("Dolphin troll", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Choose a block", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Fishing Creepers", 16, OutcomeCategory.BAD);
            addWeightedOutcome("Cobweb Lava Trap", 16, OutcomeCategory.BAD);
            addWeightedOutcome("ALPACAlypse", 1, OutcomeCategory.VERY_BAD);
            addWeightedOutcome("Stone Age", 5, OutcomeCategory.BAD);
            addWeightedOutcome("Torvik Stair Art", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Random Loot Box", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("4 Zombie Horsemen", 16, OutcomeCategory.BAD);
            addWeightedOutcome("4 Skeleton Horsemen", 16, OutcomeCategory.BAD);
            addWeightedOutcome("Tinfoil Hat", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bunnies", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Long Slow Fall", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Ring Of Web", 10, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Avalanche", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Drew P. Balls", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Gnomed", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Axolotl Vehicle", 18, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Honk Tuna", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Velmora's Armor", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Scavenger Hunt", 20, OutcomeCategory.GOOD);
            addWeightedOutcome("Phantom Menace", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Rich Man's Beacon", 1, OutcomeCategory.VERY_GOOD);
            addWeightedOutcome("Hay Bale", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Velmora's Touch", 20, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Bad Wood Tools", 15, OutcomeCategory.NEUTRAL);
            addWeightedOutcome("Curse Of Binding", 15, OutcomeCategory.BAD);
            addWeightedOutcome("Phoenix", 20, OutcomeCategory.BAD);
            addWeightedOutcome("Sugar!", 15, OutcomeCategory.BAD);
            addWeightedOutcome("OMEGA Leather Armor", 10, OutcomeCategory.GOOD);
            addWeightedOutcome("Hole To Bedrock", 20, OutcomeCategory.BAD);

            // The mod checks run only during the first fill. A mod that reports as loaded after
            // that point never gets its entries added. Each gated entry also adds to the total
            // weight, so the odds of every base outcome shift depending on which mods are present.
            if (Mods.isLoaded("forcecraft")){
                addWeightedOutcome("Creeper Tot", 20, OutcomeCategory.NEUTRAL);
            }

            if (Mods.isLoaded("mobz")){
                addWeightedOutcome("Dwarf", 15, OutcomeCategory.BAD);
            }

            // This one check gates five entries, one of them VERY_BAD at weight 1. Together they
            // add 53 to the total weight.
            if (Mods.isAlexsMobsLoaded()) {
                addWeightedOutcome("Landshark", 11, OutcomeCategory.BAD);
                addWeightedOutcome("Cocaine Bear", 11, OutcomeCategory.BAD);
                addWeightedOutcome("Centipede", 1, OutcomeCategory.VERY_BAD);
                addWeightedOutcome("The Bills", 15, OutcomeCategory.NEUTRAL);
                addWeightedOutcome("Seabirds", 15, OutcomeCategory.NEUTRAL);
            }

            if (Mods.isAlexsArmouryLoaded()){
                addWeightedOutcome("Tiny O'PP", 5, OutcomeCategory.GOOD);
            }

            if (Mods.isJourneyMapLoaded()){
                addWeightedOutcome("Amnesia", 12, OutcomeCategory.BAD);
            }

            if (Mods.isProjectELoaded()){
                addWeightedOutcome("Nova Cataclysm", 1, OutcomeCategory.VERY_BAD);
            }

            // 161 outcomes are listed unconditionally and 10 more depend on mods. The logged size
            // therefore varies with the installed mod set, up to 171 when all of them are present.
            LogHelper.info("MiniChad: Block Outcomes Loaded: " + OUTCOMES.size());
        }
    }
}
