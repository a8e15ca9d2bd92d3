// Stand-in for a shrunk internal of Material Components' date picker (shrunk name datepicker.m_2): the
// click body of ViewClickListener kind 4 calls G() on it and then throws. Its work is not known and
// nothing in the app creates that branch.
package com.google.android.material.datepicker;

public class m_2 {
    public void G() {
    }
}
