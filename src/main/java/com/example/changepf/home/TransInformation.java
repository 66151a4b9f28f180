package com.example.changepf.home;

import com.example.changepf.utils.AlphabetReplaceMethod;

/**
 * Shows the vehicle model field in upper case.
 */
public class TransInformation extends AlphabetReplaceMethod {
}
