package app.casemodel;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuItem2 implements Serializable{

    public String name;
    public Class type;
    public ArrayList<MenuItem2> children;
    public int icon;

    /**
     * children is stored by reference, so later changes to the caller's list show up here. icon
     * is a drawable resource id.
     */
    public MenuItem2(String name, int icon, Class type, ArrayList<MenuItem2> children){
        this.name = name;
        this.type = type;
        this.children = children;
        this.icon = icon;
    }

    public ArrayList<MenuItem2> getChildren() {
        return children;
    }

    public Class getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
