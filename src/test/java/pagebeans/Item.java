package pagebeans;

/* A bean with a plain, an indexed and a settable property. */
public class Item {

    private String name = "widget";
    private int count;
    private String[] colors = {"red", "green"};

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public String getColors(int i) { return colors[i]; }
}
