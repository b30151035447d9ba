// Stand-in for the step bean of com.baoyachi.stepview (a step indicator library, not served
// here): one step's name and state, 1 = reached, 0 = current, -1 = not reached yet.
package com.baoyachi.stepview.bean;

public class StepBean {
    private String name;
    private int state;

    /** Sets the step's name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Sets the step's state: 1 reached, 0 current, -1 not reached yet. */
    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
