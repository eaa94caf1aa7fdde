// Stand-in: JourneyMap's DeleteMapTask (erases the explored map data); prints what it does.
package journeymap.client.task.main;

import net.minecraftforge.launch.HostOutput;

public class DeleteMapTask {
    public static int erased;

    public static void queue(boolean allDims) {
        erased++;
        HostOutput.line("JourneyMap: map data erased (" + (allDims ? "all dimensions" : "this dimension") + ")");
    }
}
