/*
 * Declares a second callback of the same shape, an int code plus optional arguments.
 */
package com.example.changepf;

public interface IModelChangedListener1 {
    public void onModelChanged1(int modelChanged,Object... par);

}
