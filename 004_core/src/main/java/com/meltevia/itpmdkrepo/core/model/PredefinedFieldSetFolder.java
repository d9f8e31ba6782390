/*
 * A field-set folder with a fixed, non-editable name, reported with type "predefinedFolder".
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectFolder;

public class PredefinedFieldSetFolder extends FieldSetFolder {

  public PredefinedFieldSetFolder(String name, ObjectFolder fieldSetFolder) {
    super(fieldSetFolder);
    setConfiguration(new PredefinedFolderConfiguration());
    setName(name);
  }

  @Override
  public String getType() {
    return "predefinedFolder";
  }
}
