// Stand-in: JourneyMap's DataCache; purge() drops the cached map so it is redrawn from the world; prints what it does.
package journeymap.client.data;

import net.minecraftforge.launch.HostOutput;

public class DataCache {
    public static final DataCache INSTANCE = new DataCache();
    public int purged;

    public void purge() {
        purged++;
        HostOutput.line("JourneyMap: map cache purged, map redrawn from the world");
    }
}
