// Stand-in: Minecraft's GenericDirtMessageScreen, a message on a plain background.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class GenericDirtMessageScreen extends Screen {
    public GenericDirtMessageScreen(Component message) { super(message); }

    @Override
    public boolean m_7043_() { return false; }
}
