/*
 * Holds a growable list of GlobalEyeEntity records that starts empty, so addGeye works without any
 * setGeyes call.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TwoLevelDevicetTreeEntity implements Serializable {
    private List<GlobalEyeEntity> geyes=new ArrayList<GlobalEyeEntity>();

    /**
     * Appends to whatever list is current; after setGeyes(null) this throws NullPointerException.
     */
    public  void addGeye(GlobalEyeEntity geyeEntity)
    {
        geyes.add(geyeEntity);
    }

    public List<GlobalEyeEntity> getGeyes() {
        return geyes;
    }

    public void setGeyes(List<GlobalEyeEntity> geyes) {
        this.geyes = geyes;
    }
}
