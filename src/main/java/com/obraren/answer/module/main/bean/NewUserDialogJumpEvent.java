package com.obraren.answer.module.main.bean;

/**
 * Posted when the new-user reward dialog ends; the main screen then opens its jump tab.
 */
public class NewUserDialogJumpEvent {
}
