package com.lanrelor.rubik.registration.event;

/**
 * Posted on the bus when a department is tapped.
 */
public class RegisterDepartEvent {

    public final String deptCode;
    public final String deptName;

    public RegisterDepartEvent(String deptCode, String deptName) {
        this.deptCode = deptCode;
        this.deptName = deptName;
    }
}
