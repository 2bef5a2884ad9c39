/*
 * Holds the side markers of one fillword cell as a LineType list, with conversion to and from
 * integer codes.
 */
package org.gallalia.ararat.view;

import java.util.ArrayList;

public class FillwordLineModel {
    /**
     * Null until a list is passed in; setIntTypes creates it when needed.
     */
    ArrayList<LineType> types;

    public FillwordLineModel() {
    }

    public FillwordLineModel(ArrayList<LineType> types) {
        this.types = types;
    }

    public ArrayList<LineType> getTypes() {

        return types;
    }

    public void setTypes(ArrayList<LineType> types) {
        this.types = types;
    }

    /**
     * Appends rather than replaces: codes 0 to 3 map to None, Left, Top and Right, and any other
     * code, such as 7, becomes Bottom; null or empty input changes nothing.
     */
    public void setIntTypes(ArrayList<Integer> types) {
        if(types==null||types.size()==0)
            return;
        if(this.types==null)
            this.types=new ArrayList<>();
        for(Integer type:types){
            if(type==0){
                this.types.add(LineType.None);
            }
            else if(type==1){
                this.types.add(LineType.Left);
            }
            else if(type==2){
                this.types.add(LineType.Top);
            }
            else if(type==3){
                this.types.add(LineType.Right);
            }
            else{
                this.types.add(LineType.Bottom);
            }
        }
    }

    /**
     * Ordinals match the codes setIntTypes reads, so a list round-trips except out-of-range codes,
     * which come back as 4; an empty list gives null.
     */
    public ArrayList<Integer> getTypesInt() {
        if(types==null||types.size()==0)
            return null;
        ArrayList<Integer> result=new ArrayList<>();
        for(LineType type:types){
            result.add(type.ordinal());
        }
        return result;
    }
}
