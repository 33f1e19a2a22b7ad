/*
 * Base for enchantments: holds an id, a maximum level, a display name and the list of materials
 * the enchant command accepts. Because it is a Listener, aeMain registers each instance for
 * events.
 */
package de.velvitec;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.Listener;

public class aeEnchantment implements Listener {

    private int id;
    private int maxlevel;
    /**
     * Defaults to the runtime subclass's simple name.
     */
    private String name = this.getClass().getSimpleName();

    public aeEnchantment(int enchantmentid) {

        id = enchantmentid;

    }

    public int getId() {
        return id;
    }


    public String getName() {
        return name;
    }

    public void setMaxlevel(int highestlevel) {
        maxlevel = highestlevel;
    }

    public int getMaxlevel(){
        return maxlevel;
    }

    public void setName(String name){
        this.name = name;
    }






    public List<Material> materials = new ArrayList<>();

    public List<Material> getMaterials(){
        return materials;
    }
}
