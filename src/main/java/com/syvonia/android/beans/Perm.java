package com.syvonia.android.beans;

/**
 * One entry of the goods list's perm_list. The VIP page shows its perks from the PermList enum, so
 * no field of an entry is read.
 */
public class Perm {
}
