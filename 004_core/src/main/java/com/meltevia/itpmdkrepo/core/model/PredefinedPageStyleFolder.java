/*
 * Represents the fixed page-style folder beneath a brand folder. Its id comes from the brand
 * folder's page-style folder id and its name from a localized message. Its children are the
 * brand's page styles, fetched by brand id and sorted in natural order. Object references and
 * page-style creation are delegated to the owning brand folder, so both act on the brand rather
 * than on this node.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.Pagestyle;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Ordering;

import java.util.List;

import javax.annotation.Nullable;

public class PredefinedPageStyleFolder extends Folder {
  private static final String pagestyle = "projectFolders.pageStyle";

  private final String brandId;
  private final BrandFolder brandFolder;

  public PredefinedPageStyleFolder(String brandId, BrandFolder brandFolder) {
    // getLocalizedMessage must be static, because it runs inside the super arguments before the
    // instance exists.
    super(brandFolder.getPageStyleFolderId(), getLocalizedMessage(pagestyle), true);
    this.brandId = brandId;
    this.brandFolder = brandFolder;
  }

  @Override
  protected List<AbstractNode> doGetChildren() {
    // Sorting materialises the lazy transform, building one PageStyle node per remote entry on
    // each load.
    return Ordering.natural().sortedCopy(getStyleSheets());
  }

  private Iterable<AbstractNode> getStyleSheets() {
    List<Pagestyle> stylesheets = getApiClient().getPageStyles(brandId).getPagestyle();
    return Collections2.transform(stylesheets, new Function<Pagestyle, AbstractNode>() {

      @Nullable
      @Override
      public AbstractNode apply(@Nullable Pagestyle input) {
        return new PageStyle(input);
      }
    });
  }

  @Override
  public String getRemoteType() {
    return "brandfolder";
  }

  @Override
  public ObjectRefClass getObjectRefClass() {
    return brandFolder.getObjectRefClass();
  }

  @Override
  public String createPageStyle(String name) {
    return brandFolder.createPageStyle(name);
  }

  @Override
  public String getType() {
    return "predefinedFolder";
  }
}
