/*
 * Holds three double amounts for a withdrawal: the requested sum, the tax on it, and what remains
 * after tax.
 */
package com.yc.photomall.function.mine.wallet.bean;

public class TaxDeductionAmount {
    public double afterTaxAmount;
    public double taxAmount;
    public double withdrawalAmount;
}
