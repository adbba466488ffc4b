package app.tags;

import org.json.JSONObject;

/**
 * One interest tag: its id on the server (0 for a new one), name and category.
 */
public class Interest {
    public int id;
    public String name;
    public int category;

    public Interest() {
    }

    public Interest(JSONObject json) {
        this.id = json.optInt("id");
        this.name = json.optString("name");
        this.category = json.optInt("category");
    }

    public Interest(String name, int category) {
        this.name = name;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
