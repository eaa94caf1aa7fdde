// Stand-in: Minecraft's SoundManager; prints what it plays.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.launch.HostOutput;

public class SoundManager {
    /**
     * Prints a line; Minecraft's SoundManager plays the sound.
     */
    public void m_120367_(SoundInstance s) {
        HostOutput.line(String.format("client sound %s at %d %d %d", s.m_7904_(), (int) Math.floor(s.m_7772_()), (int) Math.floor(s.m_7780_()), (int) Math.floor(s.m_7778_())));
    }

}
