// Stand-in: JourneyMap's client UIManager (the full-screen map), with what MiniChad calls; prints what it does.
package journeymap.client.ui;

import net.minecraftforge.launch.HostOutput;

public class UIManager {
    public static final UIManager INSTANCE = new UIManager();
    private boolean fullscreenOpen;

    public void openFullscreenMap() {
        fullscreenOpen = true;
        HostOutput.line("JourneyMap: full-screen map opened");
    }

    public void closeAll() {
        fullscreenOpen = false;
        HostOutput.line("JourneyMap: map screens closed");
    }

    public boolean isFullscreenOpen() {
        return fullscreenOpen;
    }
}
