// Stand-in: Forge's ServerChatEvent (posted by the launcher's chat command).
package net.minecraftforge.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class ServerChatEvent extends Event {
    private final ServerPlayer player;
    private final String message;
    private Component component;

    public ServerChatEvent(ServerPlayer player, String message, Component component) {
        this.player = player;
        this.message = message;
        this.component = component;
    }

    public ServerPlayer getPlayer() { return player; }

    public String getMessage() { return message; }

    public String getRawText() { return message; }

    public Component getComponent() { return component; }

    public void setComponent(Component component) { this.component = component; }
}
