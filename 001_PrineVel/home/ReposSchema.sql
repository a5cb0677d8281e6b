-- Repository tables that the repository tools read and write.

-- Maps listed by ZalbeNia.MercatorSearch
CREATE TABLE CxReposMercMapInfo (
	mapName VARCHAR(255) NOT NULL PRIMARY KEY,
	sourceBusObj VARCHAR(255) NOT NULL,
	destBusObj VARCHAR(255) NOT NULL
);

-- Resource pool allocations (Server.RepositoryServices.ReposResourcePoolAllocation)
CREATE TABLE CxReposResourceAlloc (
	resourceName VARCHAR(80) NOT NULL,
	ownerName VARCHAR(80) NOT NULL,
	ownerId VARCHAR(80) NOT NULL,
	allocId VARCHAR(80) NOT NULL,
	minAlloc INT NOT NULL,
	maxAlloc INT NOT NULL,
	PRIMARY KEY (resourceName, ownerName, ownerId, allocId)
);

-- Properties and their attributes (Server.RepositoryServices.ReposProperty)
CREATE TABLE CxReposProperty (
	id VARCHAR(80) NOT NULL,
	propertyId VARCHAR(80) NOT NULL,
	ownerType INT NOT NULL,
	description VARCHAR(255),
	PRIMARY KEY (id, propertyId, ownerType)
);

CREATE TABLE CxReposPropAttr (
	id VARCHAR(80) NOT NULL,
	propertyId VARCHAR(80) NOT NULL,
	ownerType INT NOT NULL,
	attrName VARCHAR(80) NOT NULL,
	attrType INT NOT NULL,
	attrValue VARCHAR(1024),
	PRIMARY KEY (id, propertyId, ownerType, attrName)
);
