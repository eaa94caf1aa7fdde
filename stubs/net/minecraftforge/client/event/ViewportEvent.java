// Stand-in: Forge's ViewportEvent with ComputeCameraAngles (the stand-in client renders nothing, so nothing posts it).
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no camera, unlike Forge's ViewportEvent, which also exposes the Camera for the frame.
 */
public abstract class ViewportEvent extends Event {
    private final GameRenderer renderer;
    private final double partialTick;

    protected ViewportEvent(GameRenderer renderer, double partialTick) {
        this.renderer = renderer;
        this.partialTick = partialTick;
    }

    public GameRenderer getRenderer() { return renderer; }

    public double getPartialTick() { return partialTick; }

    public static class ComputeCameraAngles extends ViewportEvent {
        private float yaw, pitch, roll;

        public ComputeCameraAngles(GameRenderer renderer, double partialTick, float yaw, float pitch, float roll) {
            super(renderer, partialTick);
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
        }

        public float getYaw() { return yaw; }

        public void setYaw(float yaw) { this.yaw = yaw; }

        public float getPitch() { return pitch; }

        public void setPitch(float pitch) { this.pitch = pitch; }

        public float getRoll() { return roll; }

        public void setRoll(float roll) { this.roll = roll; }
    }
}
