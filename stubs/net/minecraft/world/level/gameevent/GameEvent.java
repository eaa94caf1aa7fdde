// Stand-in: net.minecraft.world.level.gameevent.GameEvent.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157794_ = new GameEvent("block_place");
    public static final GameEvent f_157797_ = new GameEvent("block_destroy");

    private final String name;

    public GameEvent(String name) { this.name = name; }

    @Override public String toString() { return "Game Event{ " + name + " }"; }
}
