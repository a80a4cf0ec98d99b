// Stand-in for Minecraft's ChatFormatting: the text colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN(0x00AA00), GOLD(0xFFAA00), GRAY(0xAAAAAA), BLUE(0x5555FF), RED(0xFF5555);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }
}
