/*
 * Wraps a list of JSON objects in the field dtos, which carries the RequestName annotation from
 * the request layer.
 */
package com.jalbetec.android.dialog.bean;

import com.jalbetec.android.request.base.RequestName;

import java.util.List;

import org.json.JSONObject;

public class ReceiveAllOrderDTO {
    @RequestName
    private List<JSONObject> dtos;

    public List<JSONObject> getDtos() {
        return dtos;
    }

    public void setDtos(List<JSONObject> dtos) {
        this.dtos = dtos;
    }

    public ReceiveAllOrderDTO(List<JSONObject> dtos) {
        this.dtos = dtos;
    }
    /**
     * Leaves dtos null until setDtos is called, so getDtos can return null.
     */
    public ReceiveAllOrderDTO() {
    }

    @Override
    public String toString() {
        return "ReceiveAllOrderDTO{" +
                "dtos=" + dtos +
                '}';
    }
}
