package app.casemodel;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuItem2 implements Serializable{

    public String name;
    public Class type;
    public ArrayList<MenuItem2> children;
    public int depth;

    /**
     * children is stored by reference, so later changes to the caller's list show up here. depth
     * is not checked against the tree.
     */
    public MenuItem2(String name, int depth, Class type, ArrayList<MenuItem2> children){
        this.name = name;
        this.type = type;
        this.children = children;
        this.depth = depth;
    }

    public ArrayList<MenuItem2> getChildren() {
        return children;
    }

    public Class getType() {
        return type;
    }

    public int getDepth() {
        return depth;
    }

    public String getName() {
        return name;
    }
}
