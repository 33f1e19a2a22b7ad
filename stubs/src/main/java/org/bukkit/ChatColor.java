// Stand-in for the server's API: the colour codes the game reads in text.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), GRAY('7'), RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
