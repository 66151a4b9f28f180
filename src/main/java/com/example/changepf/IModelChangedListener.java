/*
 * Declares a callback that receives an int change code with optional arguments.
 */
package com.example.changepf;

public interface IModelChangedListener {


    public void onModelChanged(int modelChanged,Object... par);
}
