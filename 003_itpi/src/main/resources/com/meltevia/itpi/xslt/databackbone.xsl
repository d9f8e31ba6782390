<?xml version="1.0" encoding="UTF-8"?>
<!-- ITPi: the result of a data backbone template as JSON, under "dbb" in the shape the client keeps a data backbone in. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:param name="sessionid"/><xsl:param name="formversion"/><xsl:param name="dataversion"/><xsl:param name="contexttype"/>
  <xsl:param name="contextid"/><xsl:param name="itemtype"/><xsl:param name="itemid"/><xsl:param name="resultformat"/>
  <xsl:param name="previewformat"/><xsl:param name="allowsuspend"/><xsl:param name="maxUploadFileSize"/>

  <xsl:template match="/">
    <xsl:text>{"type":"databackbone",</xsl:text>
    <xsl:call-template name="context"/>
    <xsl:text>,"dbb":</xsl:text><xsl:apply-templates select="*" mode="dbb"/><xsl:text>}</xsl:text>
  </xsl:template>

  <!-- The data backbone as the client keeps it: "__name" ("Root" for the backbone itself), its leaves' values by name, and "__children". -->
  <xsl:template match="*" mode="dbb">
    <xsl:if test="position() > 1">,</xsl:if>
    <xsl:text>{"__name":</xsl:text>
    <xsl:choose>
      <xsl:when test="self::databackbone">"Root"</xsl:when>
      <xsl:otherwise><xsl:call-template name="string"><xsl:with-param name="s" select="local-name()"/></xsl:call-template></xsl:otherwise>
    </xsl:choose>
    <xsl:for-each select="*[not(*)]">
      <xsl:text>,</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="local-name()"/></xsl:call-template>
      <xsl:text>:</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="."/></xsl:call-template>
    </xsl:for-each>
    <xsl:if test="*[*]">
      <xsl:text>,"__children":[</xsl:text><xsl:apply-templates select="*[*]" mode="dbb"/><xsl:text>]</xsl:text>
    </xsl:if>
    <xsl:text>}</xsl:text>
  </xsl:template>

  <!-- The context the ITPi client sends back with its next call. -->
  <xsl:template name="context">
    <xsl:text>"context":{"sessionid":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$sessionid"/></xsl:call-template>
    <xsl:text>,"formversion":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$formversion"/></xsl:call-template>
    <xsl:text>,"dataversion":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$dataversion"/></xsl:call-template>
    <xsl:text>,"contexttype":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$contexttype"/></xsl:call-template>
    <xsl:text>,"contextid":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$contextid"/></xsl:call-template>
    <xsl:text>,"itemtype":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$itemtype"/></xsl:call-template>
    <xsl:text>,"itemid":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$itemid"/></xsl:call-template>
    <xsl:text>,"resultformat":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$resultformat"/></xsl:call-template>
    <xsl:text>,"previewformat":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$previewformat"/></xsl:call-template>
    <xsl:text>,"allowsuspend":</xsl:text><xsl:call-template name="string"><xsl:with-param name="s" select="$allowsuspend"/></xsl:call-template>
    <xsl:text>}</xsl:text>
  </xsl:template>

  <!-- A JSON string: quotes and backslashes get a backslash, line breaks and tabs become \n, \r and \t. -->
  <xsl:template name="string">
    <xsl:param name="s"/>
    <xsl:text>"</xsl:text>
    <xsl:call-template name="escape"><xsl:with-param name="s" select="$s"/></xsl:call-template>
    <xsl:text>"</xsl:text>
  </xsl:template>

  <xsl:template name="escape">
    <xsl:param name="s"/>
    <xsl:variable name="c" select="substring(translate($s, translate($s, '&quot;\&#10;&#13;&#9;', ''), ''), 1, 1)"/>
    <xsl:choose>
      <xsl:when test="$c">
        <xsl:value-of select="concat(substring-before($s, $c), '\', translate($c, '&#10;&#13;&#9;', 'nrt'))"/>
        <xsl:call-template name="escape"><xsl:with-param name="s" select="substring-after($s, $c)"/></xsl:call-template>
      </xsl:when>
      <xsl:otherwise><xsl:value-of select="$s"/></xsl:otherwise>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
