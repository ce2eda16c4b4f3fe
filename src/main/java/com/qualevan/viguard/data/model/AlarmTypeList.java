package com.qualevan.viguard.data.model;

/**
 * One entry of "alarm_type_list"; nothing of it is read.
 */
public class AlarmTypeList {
}
