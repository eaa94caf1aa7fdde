/*
 * Places the "btc" template seven times, each with a different view vector, and checks the
 * rotation and mirror that CustomStructureManager picks, as well as where the returned bounding
 * box lands. Launcher.start supplies the player whose f_19853_ level receives the structures. Each
 * row of views pairs a horizontal view with the expected Rotation and Mirror. The loop puts
 * placement i at x -40, z 10 × i.
 */
package com.zalretix.minichad.world.level.levelgen.structure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.launch.Launcher;
import org.junit.jupiter.api.Test;

class CustomStructureManagerTest {
    /** The 3x3x1 "btc" template, placed facing each way, is turned and mirrored as the view says and stays centred on pos. */
    @Test
    void rotationMirrorAndOffsetFollowTheView() throws Exception {
        ServerPlayer player = Launcher.start("--config", "target/no-config");
        // In these rows the larger of the x and z components and its sign pick the rotation, and
        // the sign of the smaller one picks the mirror. For example, (0.2, 0, 0.9) expects NONE
        // with no mirror, while (-0.2, 0, 0.9) expects FRONT_BACK.
        Object[][] views = {
                {new Vec3(0.2, 0, 0.9), Rotation.NONE, Mirror.NONE},
                {new Vec3(-0.2, 0, 0.9), Rotation.NONE, Mirror.FRONT_BACK},
                {new Vec3(0.9, 0, 0.1), Rotation.COUNTERCLOCKWISE_90, Mirror.FRONT_BACK},
                {new Vec3(0.9, 0, -0.1), Rotation.COUNTERCLOCKWISE_90, Mirror.NONE},
                {new Vec3(-0.9, 0, 0.1), Rotation.CLOCKWISE_90, Mirror.FRONT_BACK},
                {new Vec3(0.2, 0, -0.9), Rotation.CLOCKWISE_180, Mirror.FRONT_BACK},
                {new Vec3(-0.2, 0, -0.9), Rotation.CLOCKWISE_180, Mirror.NONE},
        };
        for (int i = 0; i < views.length; i++) {
            BlockPos pos = new BlockPos(-40, 64, 10 * i);
            CustomStructureSettings settings = CustomStructureManager.placeStructure(player.f_19853_, "btc", pos, (Vec3) views[i][0]);
            assertEquals(Pair.of(views[i][1], views[i][2]), settings.getRotationAndMirror(), "view " + i);
            AABB box = settings.boundingBox();
            // The box centre must sit on the block centre of pos in x and z; for view 0 at (-40,
            // 64, 0) that is x -39.5, z 0.5.
            assertEquals(pos.m_123341_() + 0.5, box.m_82399_().f_82479_, "view " + i);
            assertEquals(pos.m_123343_() + 0.5, box.m_82399_().f_82481_, "view " + i);
            // Width times height times depth must stay 9, the 3x3x1 size, whichever way the
            // template is turned.
            assertEquals(9, (box.f_82291_ - box.f_82288_) * (box.f_82292_ - box.f_82289_) * (box.f_82293_ - box.f_82290_), "view " + i);
        }
    }
}
