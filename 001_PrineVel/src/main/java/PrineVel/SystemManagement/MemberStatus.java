package PrineVel.SystemManagement;

import PrineVel.CxExceptionObject;

import java.util.Date;

/**
 * This is a holder object class for member status in domain
 * and has no real methods.
 */
public class MemberStatus
{
    public int status;
    public CxExceptionObject cause;
    public Date timeStamp;
    public boolean delFlag = false;

    public MemberStatus(int status, CxExceptionObject cause)
    {
        this.status = status;
        this.cause = cause;
        // Stamped once at construction, so it records when this status was created.
        timeStamp = new Date();
        delFlag = false;
    }

    /**
     * Function to see if del flag is set
     */
    public boolean isDelFlagSet()
    {
       return delFlag;
    }

}
