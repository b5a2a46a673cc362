/*
 * Serializable record holding an int id and two strings, a date and a name.
 */
package com.welravia.surfingscene.mvp.model.entity.crops;

import java.io.Serializable;

public class AnswerInfo implements Serializable {
    private int id;
    private String date;
    private String name;
}
